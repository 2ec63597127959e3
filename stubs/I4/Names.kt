// Library names: Room under short names (I4.t RoomDatabase, I4.g_2 InvalidationTracker).
package I4

typealias t = androidx.room.RoomDatabase
typealias g_2 = androidx.room.InvalidationTracker
