// Library names: Room under short names (I4.t RoomDatabase).
package I4

typealias t = androidx.room.RoomDatabase
