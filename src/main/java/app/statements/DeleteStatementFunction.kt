package app.statements

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * Runs a DELETE whose placeholders take [keys] in order (the block that the stores hand to
 * performBlocking) and gives the number of rows deleted. Kinds 1 to 3 are the stores that use it
 * (app_forever, client_et_metas, cloud chances); the work is the same.
 */
class DeleteStatementFunction(val sql: String, val keys: List<String>, val kind: Int) : Function1<SQLiteConnection, Int> {
    override fun invoke(connection: SQLiteConnection): Int {
        connection.prepare(sql).use { statement ->
            keys.forEachIndexed { i, key -> statement.bindText(i + 1, key) }
            statement.step()
        }
        return getTotalChangedRows(connection)
    }
}
