// Library names: androidx.sqlite under the renamed package db.
package db

typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
typealias SQLiteStatement = androidx.sqlite.SQLiteStatement

/** Room's column lookup on a statement (androidx.room.util.SQLiteStatementUtil.getColumnIndex: -1 when absent). */
object StatementColumns {
    @JvmStatic
    fun columnIndexOf(stmt: androidx.sqlite.SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndex(stmt, name)
}
