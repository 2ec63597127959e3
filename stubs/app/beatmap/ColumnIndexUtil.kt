// Library name: Room's column lookup on an androidx.sqlite statement (androidx.room.util.SQLiteStatementUtil)
// under the name the generated DAO readers call (app.lambdas.LambdaDispatcher kinds 22-27).
package app.beatmap

import androidx.sqlite.SQLiteStatement

object ColumnIndexUtil {
    fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(stmt, name)
}
