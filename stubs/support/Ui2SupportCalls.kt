// Library name: Room's SQLiteConnectionUtil.getLastInsertedRowId as support.SupportCalls.lastInsertId.
package support

object SupportCalls {
    @JvmStatic fun lastInsertId(connection: androidx.sqlite.SQLiteConnection): Long =
        androidx.room.util.getLastInsertedRowId(connection)
}
