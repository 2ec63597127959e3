// Library member: RoomDatabase.i is internalInitInvalidationTracker(connection), which compiled code
// calls from the open delegate's onOpen. It is protected in Room, so it is reached by reflection.
package I4

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

private val initTracker = RoomDatabase::class.java
    .getDeclaredMethod("internalInitInvalidationTracker", SQLiteConnection::class.java)
    .apply { isAccessible = true }

fun RoomDatabase.i(connection: SQLiteConnection) {
    initTracker.invoke(this, connection)
}
