// Library name: app.db.Database is Room's RoomDatabase (WorkoutSuspendLambda kind 15, Room's flow query merged into the app).
package app.db

typealias Database = androidx.room.RoomDatabase
