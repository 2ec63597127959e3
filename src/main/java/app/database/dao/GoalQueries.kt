/*
 * Implements IssueRenewInfoDao over `issue_renew_infos`, keyed by the text column id_issue.
 * Single, list and full reads all map rows through read, inserts use the shared adapter, and
 * deletes return the changed-row count. Selects are read-only blocking calls, while writes run in
 * a transaction.
 */
package app.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.json.MultiEntityInsertAdapter
import dao.IssueRenewInfoDao
import life.enerjoy.testsolution.room.entity.IssueRenewInfo

class GoalQueries(
    val database: RoomDatabase,
    ) : IssueRenewInfoDao {
    val queryCache: MultiEntityInsertAdapter = MultiEntityInsertAdapter(14)

    override fun getByIdIssue(idIssue: String): IssueRenewInfo? = performBlocking(database, true, false) { connection ->
        connection.prepare("SELECT * FROM `issue_renew_infos` WHERE `id_issue` = ?").use { s ->
            s.bindText(1, idIssue)
            // Null when no row matches.
            if (s.step()) read(s) else null
        }
    }

    override fun getByIdsIssue(idsIssue: List<String>): List<IssueRenewInfo> {
        // Empty input yields an empty list without running a query, because IN () is not valid
        // SQL.
        if (idsIssue.isEmpty()) return emptyList()
        // One placeholder per id, bound in list order, so ids [a, b] give IN (?,?).
        val sql = "SELECT * FROM `issue_renew_infos` WHERE `id_issue` IN (" + idsIssue.joinToString(",") { "?" } + ")"
        return performBlocking(database, true, false) { connection ->
            connection.prepare(sql).use { s ->
                idsIssue.forEachIndexed { i, id -> s.bindText(i + 1, id) }
                val rows = ArrayList<IssueRenewInfo>()
                // Ids with no row are skipped, and duplicate ids still match a row only once. The
                // result can therefore be shorter than the input, and it has no fixed order.
                while (s.step()) rows.add(read(s))
                rows
            }
        }
    }

    override fun getAll(): List<IssueRenewInfo> = performBlocking(database, true, false) { connection ->
        connection.prepare("SELECT * FROM `issue_renew_infos`").use { s ->
            val rows = ArrayList<IssueRenewInfo>()
            while (s.step()) rows.add(read(s))
            rows
        }
    }

    override fun insertAll(items: List<IssueRenewInfo>): List<Long> = performBlocking(database, false, true) { connection ->
        queryCache.insertAndReturnIdsList(connection, items)
    }

    override fun deleteByIdsIssue(idsIssue: List<String>): Int {
        // Empty input returns 0 with no database work.
        if (idsIssue.isEmpty()) return 0
        val sql = "DELETE FROM `issue_renew_infos` WHERE `id_issue` IN (" + idsIssue.joinToString(",") { "?" } + ")"
        return performBlocking(database, false, true) { connection ->
            connection.prepare(sql).use { s ->
                idsIssue.forEachIndexed { i, id -> s.bindText(i + 1, id) }
                s.step()
            }
            getTotalChangedRows(connection)
        }
    }

    /**
     * Column 2 is read as a Long, and column 3 is true for any non-zero value.
     */
    private fun read(s: SQLiteStatement): IssueRenewInfo = IssueRenewInfo(s.getText(0), s.getText(1), s.getLong(2), s.getLong(3) != 0L)
}
