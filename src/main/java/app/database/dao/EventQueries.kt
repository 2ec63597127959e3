/*
 * Implements IssueMetaDao over `issue_metas`, keyed by the text column id_issue. Lookups and full
 * scans map rows through read, inserts use the shared adapter, and deletes take an id list and
 * return the changed-row count.
 */
package app.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.json.MultiEntityInsertAdapter
import dao.IssueMetaDao
import life.enerjoy.testsolution.room.entity.IssueMeta

class EventQueries(
    val database: RoomDatabase,
    ) : IssueMetaDao {
    val queryCache: MultiEntityInsertAdapter = MultiEntityInsertAdapter(13)

    override fun getByIssueId(idIssue: String): IssueMeta? = performBlocking(database, true, false) { connection ->
        connection.prepare("SELECT * FROM `issue_metas` WHERE `id_issue` = ?").use { s ->
            s.bindText(1, idIssue)
            // Null when no row has this id_issue.
            if (s.step()) read(s) else null
        }
    }

    /**
     * There is no ORDER BY, so row order is not fixed.
     */
    override fun getAll(): List<IssueMeta> = performBlocking(database, true, false) { connection ->
        connection.prepare("SELECT * FROM `issue_metas`").use { s ->
            val rows = ArrayList<IssueMeta>()
            while (s.step()) rows.add(read(s))
            rows
        }
    }

    override fun insertAll(items: List<IssueMeta>): List<Long> = performBlocking(database, false, true) { connection ->
        queryCache.insertAndReturnIdsList(connection, items)
    }

    override fun deleteByIdsIssue(idsIssue: List<String>): Int {
        // Empty input returns 0 without touching the database; otherwise one placeholder is bound
        // per id.
        if (idsIssue.isEmpty()) return 0
        val sql = "DELETE FROM `issue_metas` WHERE `id_issue` IN (" + idsIssue.joinToString(",") { "?" } + ")"
        return performBlocking(database, false, true) { connection ->
            connection.prepare(sql).use { s ->
                idsIssue.forEachIndexed { i, id -> s.bindText(i + 1, id) }
                s.step()
            }
            getTotalChangedRows(connection)
        }
    }

    /**
     * Reads four text columns by position 0 to 3, in the same order as the IssueMeta constructor's
     * arguments.
     */
    private fun read(s: SQLiteStatement): IssueMeta = IssueMeta(s.getText(0), s.getText(1), s.getText(2), s.getText(3))
}
