// Stands in for Room's internal DBUtil.performSuspending under the name that MultiStateSuspendLambda (kind 6) imports:
// runs [block] on a connection of [db] (read-only or not, in a transaction or not) and returns its result.
package query

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

object QueryRunner {
    suspend fun <R> performSuspending(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R
    ): R = androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)
}
