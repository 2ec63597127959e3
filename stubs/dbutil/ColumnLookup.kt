// Library name: Room's getColumnIndexOrThrow(statement, name) under dbutil.ColumnLookup.indexOf, as compiled DAO code
// (MainLambda kind 11) calls it.
package dbutil

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

object ColumnLookup {
    @JvmStatic fun indexOf(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
