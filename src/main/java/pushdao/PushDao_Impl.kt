/*
 * Implements the push DAO on Room's suspending connection API. Each database call takes a
 * connection from performSuspending, prepares one SQL statement, binds arguments by 1-based index,
 * steps it and closes it in finally. Reads go through query or the two single-row finders, and
 * readPush maps each row to a RoomPush. Writes go through insert or updateIds: updateAll repeats
 * insert's replace, and the two mark methods and deleteById share updateIds' IN-list.
 */
package pushdao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import life.enerjoy.push.db.RoomPush

/**
 * PushDao on the `push` table, in the form that Room's compiler gives (written by hand: no
 * annotation processor runs). An id of 0 lets SQLite pick the next id on insert.
 */
class PushDao_Impl(private val __db: RoomDatabase) : PushDao {

    override suspend fun insert(push: RoomPush) {
        // The flags ask for a read-write connection inside a transaction; the reads below pass
        // true, false for a read-only one with no transaction.
        performSuspending(__db, false, true) { connection ->
            val statement = connection.prepare(
                "INSERT OR REPLACE INTO `push` (`id`,`relatedId`,`dailyStartTime`,`dailyEndTime`,`dailyInterval`,`startDate`,`endDate`,`repeatUnit`,`intervalValue`,`repeatValues`,`type`,`isRegistered`,`toBeRemove`,`isRemote`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
            )
            try {
                // A nonzero id that already exists replaces that whole row, including its
                // isRegistered and toBeRemove flags, with the values of this push.
                statement.bindLong(1, push.id.toLong())
                statement.bindText(2, push.relatedId)
                statement.bindLong(3, push.dailyStartTime.toLong())
                statement.bindLong(4, push.dailyEndTime.toLong())
                statement.bindLong(5, push.dailyInterval.toLong())
                statement.bindLong(6, push.startDate.toLong())
                statement.bindLong(7, push.endDate.toLong())
                statement.bindText(8, push.repeatUnit)
                statement.bindLong(9, push.intervalValue.toLong())
                statement.bindText(10, push.repeatValues)
                statement.bindText(11, push.type)
                // Booleans are stored as integers, which is why getUnregistered compares both
                // flags to 0.
                statement.bindBoolean(12, push.isRegistered)
                statement.bindBoolean(13, push.toBeRemove)
                statement.bindBoolean(14, push.isRemote)
                statement.step()
            } finally {
                // Closing in finally frees the statement even when a bind or step throws.
                statement.close()
            }
        }
    }

    override suspend fun findId(relatedId: String, type: String): Int? =
        performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("SELECT `id` FROM `push` WHERE `relatedId` = ? AND `type` = ? LIMIT 1")
            try {
                statement.bindText(1, relatedId)
                statement.bindText(2, type)
                // step() returns false when no row matches, which gives null. With several rows of
                // the same relatedId and type, LIMIT 1 returns only one id, and the query sets no
                // order.
                if (statement.step()) statement.getLong(0).toInt() else null
            } finally {
                statement.close()
            }
        }

    override suspend fun findById(id: Int): RoomPush? =
        performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM `push` WHERE `id` = ?")
            try {
                statement.bindLong(1, id.toLong())
                if (statement.step()) readPush(statement) else null
            } finally {
                statement.close()
            }
        }

    override suspend fun getAllPending(): List<RoomPush> = query("SELECT * FROM `push`")

    /** Rows not yet sent to the push server, less those marked for removal. */
    override suspend fun getUnregistered(): List<RoomPush> =
        query("SELECT * FROM `push` WHERE `isRegistered` = 0 AND `toBeRemove` = 0")

    override suspend fun updateAll(list: List<RoomPush>) {
        // Each row is its own insert call with its own transaction, so a failure partway leaves
        // the earlier rows written.
        list.forEach { insert(it) }
    }

    override suspend fun markToBeRemove(ids: List<Int>) = updateIds("UPDATE `push` SET `toBeRemove` = 1", ids)

    override suspend fun markRegistered(ids: List<Int>) = updateIds("UPDATE `push` SET `isRegistered` = 1", ids)

    /**
     * Gives "DELETE FROM `push` WHERE `id` IN (?)" with the id bound at index 1.
     */
    override suspend fun deleteById(id: Int) = updateIds("DELETE FROM `push`", listOf(id))

    private suspend fun query(sql: String): List<RoomPush> =
        performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                val result = ArrayList<RoomPush>()
                while (statement.step()) {
                    result.add(readPush(statement))
                }
                result
            } finally {
                statement.close()
            }
        }

    /** Runs [sql] on the rows whose id is in [ids]. */
    private suspend fun updateIds(sql: String, ids: List<Int>) {
        // With no ids, nothing runs and no connection is opened. For ids [3, 7] the SQL ends
        // "WHERE `id` IN (?,?)", with 3 bound at index 1 and 7 at index 2.
        if (ids.isEmpty()) return
        performSuspending(__db, false, true) { connection ->
            val statement = connection.prepare(sql + " WHERE `id` IN (" + ids.joinToString(",") { "?" } + ")")
            try {
                ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id.toLong()) }
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Column indexes assume that SELECT * returns the columns in insert's order, id through
     * isRemote. Integer columns are read as Long and narrowed to Int.
     */
    private fun readPush(statement: SQLiteStatement): RoomPush = RoomPush(
        id = statement.getLong(0).toInt(),
        relatedId = statement.getText(1),
        dailyStartTime = statement.getLong(2).toInt(),
        dailyEndTime = statement.getLong(3).toInt(),
        dailyInterval = statement.getLong(4).toInt(),
        startDate = statement.getLong(5).toInt(),
        endDate = statement.getLong(6).toInt(),
        repeatUnit = statement.getText(7),
        intervalValue = statement.getLong(8).toInt(),
        repeatValues = statement.getText(9),
        type = statement.getText(10),
        isRegistered = statement.getBoolean(11),
        toBeRemove = statement.getBoolean(12),
        isRemote = statement.getBoolean(13),
    )
}
