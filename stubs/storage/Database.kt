// Library name: storage.Database is Room's RoomDatabase (app.config.DatabaseHolder, the sync
// actions' DAO, holds the database that built it).
package storage

typealias Database = androidx.room.RoomDatabase
