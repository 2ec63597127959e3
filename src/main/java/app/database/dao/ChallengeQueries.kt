/*
 * Implements DefaultIssueChanceDao for the `default_issue_chances` table, keyed by the text column
 * id_issue. Lookups run as read-only blocking calls, while inserts and list deletes run in a
 * transaction.
 */
package app.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import app.json.MultiEntityInsertAdapter
import dao.DefaultIssueChanceDao
import life.enerjoy.testsolution.room.entity.DefaultPrideTro

class ChallengeQueries(
    val database: RoomDatabase,
    ) : DefaultIssueChanceDao {
    val queryCache: MultiEntityInsertAdapter = MultiEntityInsertAdapter(11)

    override fun getByIdIssue(idIssue: String): DefaultPrideTro? = performBlocking(database, true, false) { connection ->
        connection.prepare("SELECT * FROM `default_issue_chances` WHERE `id_issue` = ?").use { s ->
            s.bindText(1, idIssue)
            // Columns are read by position 0 to 5, so their order must match the table. Column 4
            // becomes true for any non-zero value, and no matching row gives null.
            if (s.step()) DefaultPrideTro(s.getText(0), s.getText(1), s.getText(2), s.getText(3), s.getLong(4) != 0L, s.getText(5)) else null
        }
    }

    override fun insertAll(items: List<DefaultPrideTro>): List<Long> = performBlocking(database, false, true) { connection ->
        queryCache.insertAndReturnIdsList(connection, items)
    }

    override fun deleteByIdsIssue(idsIssue: List<String>): Int {
        // Empty input returns 0 without touching the database, because IN () is not valid SQL.
        if (idsIssue.isEmpty()) return 0
        // One bound placeholder per id, so three ids give IN (?,?,?).
        val sql = "DELETE FROM `default_issue_chances` WHERE `id_issue` IN (" + idsIssue.joinToString(",") { "?" } + ")"
        return performBlocking(database, false, true) { connection ->
            connection.prepare(sql).use { s ->
                idsIssue.forEachIndexed { i, id -> s.bindText(i + 1, id) }
                s.step()
            }
            // Counts the rows that the single DELETE step removed.
            getTotalChangedRows(connection)
        }
    }
}
