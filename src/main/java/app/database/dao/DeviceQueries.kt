/*
 * Implements EtInfoDao over `et_infos`, keyed by integer id. Reads map each row through read,
 * inserts go through the shared adapter, and deletes return the changed-row count. Each call is
 * its own blocking Room operation: read-only for selects and transactional for writes.
 */
package app.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.json.MultiEntityInsertAdapter
import dao.EtInfoDao
import life.enerjoy.testsolution.room.entity.EtInfo

class DeviceQueries(
    val database: RoomDatabase,
    ) : EtInfoDao {
    val queryCache: MultiEntityInsertAdapter = MultiEntityInsertAdapter(12)

    override fun getById(id: Int): EtInfo? = performBlocking(database, true, false) { connection ->
        connection.prepare("SELECT * FROM `et_infos` WHERE `id` = ?").use { statement ->
            statement.bindLong(1, id.toLong())
            // Only the first matching row is mapped, and an absent id gives null.
            if (statement.step()) read(statement) else null
        }
    }

    /**
     * Rows come back in ascending id order.
     */
    override fun getAll(): List<EtInfo> = performBlocking(database, true, false) { connection ->
        connection.prepare("SELECT * FROM `et_infos` ORDER BY `id`").use { statement ->
            val rows = ArrayList<EtInfo>()
            while (statement.step()) rows.add(read(statement))
            rows
        }
    }

    override fun insertAll(items: List<EtInfo>): List<Long> = performBlocking(database, false, true) { connection ->
        queryCache.insertAndReturnIdsList(connection, items)
    }

    override fun deleteByIds(ids: List<Int>): Int {
        // Empty input returns 0 with no database work, because IN () would not be valid SQL.
        if (ids.isEmpty()) return 0
        // One placeholder per id, each bound by a 1-based index, so ids [4, 9] give IN (?,?).
        val sql = "DELETE FROM `et_infos` WHERE `id` IN (" + ids.joinToString(",") { "?" } + ")"
        return performBlocking(database, false, true) { connection ->
            connection.prepare(sql).use { statement ->
                ids.forEachIndexed { i, id -> statement.bindLong(i + 1, id.toLong()) }
                // A single step runs the whole DELETE.
                statement.step()
            }
            getTotalChangedRows(connection)
        }
    }

    override fun deleteAll(): Int = performBlocking(database, false, true) { connection ->
        connection.prepare("DELETE FROM `et_infos`").use { it.step() }
        // Counts the rows the unconditional DELETE removed, which is 0 for an empty table.
        getTotalChangedRows(connection)
    }

    /**
     * Maps columns by position 0 to 11. Nullable columns are checked with isNull first, columns 0
     * and 10 are narrowed from Long to Int, and column 2 is true for any non-zero value.
     */
    private fun read(s: SQLiteStatement): EtInfo = EtInfo(
        if (s.isNull(0)) null else s.getLong(0).toInt(),
        if (s.isNull(1)) null else s.getText(1),
        s.getLong(2) != 0L,
        s.getText(3),
        if (s.isNull(4)) null else s.getDouble(4),
        s.getText(5),
        s.getLong(6),
        if (s.isNull(7)) null else s.getText(7),
        s.getText(8),
        s.getText(9),
        s.getLong(10).toInt(),
        if (s.isNull(11)) null else s.getText(11),
    )
}
