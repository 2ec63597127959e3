/*
 * Implements AchievementDao against the given RoomDatabase by running each query through Room's
 * performBlocking. Writes run with isReadOnly false inside a transaction, and reads run read-only
 * without one. Apart from the delete, which prepares its SQL inline, each method hands the work to
 * a callable object chosen by an integer code. Each method then casts the untyped result to the
 * Int, Long or nullable entity that the interface declares.
 */
package app.achievement.dao

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import app.json.AppUtils
import app.json.MultiEntityInsertAdapter
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSAchievement
import app.db.query.RoomQueryFunction
import app.db.query.RoomTaskFunction

class AchievementDao2(__db: RoomDatabase) : AchievementDao {

    val insertionAdapter = MultiEntityInsertAdapter(1)

    val versionAdapter = AppUtils(1)

    /**
     * Every query runs against this database, and the constructor parameter is kept only through
     * this field.
     */
    val database = __db

    /** Deletes the row by its primary key (AchievementSync: an achievement deleted on the server). */
    override fun deleteAchievement(roomWSAchievement: RoomWSAchievement): Int = performBlocking(database, false, true) { connection ->
        connection.prepare("DELETE FROM `WSAchievement` WHERE `id` = ?").use { statement ->
            statement.bindLong(1, roomWSAchievement.id.toLong())
            // step() executes the DELETE, and its boolean result is ignored because a DELETE
            // returns no rows.
            statement.step()
        }
        // Rows removed by the statement above: 0 when no row has that id, and at most 1 because id
        // is the primary key.
        getTotalChangedRows(connection)
    }

    override fun count(): Int {
        val queryFunction = RoomTaskFunction(18)
        // Runs as a write inside a transaction like the other writes here, and the untyped result
        // must be a Number or the cast throws ClassCastException.
        val result = performBlocking(
            this.database,
            false,
            true,
            queryFunction
        ) as Number
        return result.toInt()
    }

    override fun updateStatus(version: Int, type: String, value: String): Int {
        // Action code 0 makes ConnectionOperation set the version of the WSAchievement rows that
        // match type and value and return the changed-row count; for example, version 5, type
        // "steps" and value "1000" with one matching row returns 1.
        val function2 = ConnectionOperation(
            version, type, value, 0
        )
        val result = performBlocking(
            this.database,
            false,
            true,
            function2
        ) as Number
        return result.toInt()
    }

    override fun updateAchievement(bean: RoomWSAchievement): Int {
        // The same action class serves both update and insert, with code 1 here and 0 in
        // insertAchievement, and this DAO is passed to it.
        val function2 = AchievementInsertAction(
            this, bean, 1
        )
        val result = performBlocking(
            this.database,
            false,
            true,
            function2
        ) as Number
        return result.toInt()
    }

    override fun insertAchievement(bean: RoomWSAchievement): Long {
        val function2 = AchievementInsertAction(
            this, bean, 0
        )
        val result = performBlocking(
            this.database,
            false,
            true,
            function2
        ) as Number
        // Widened to Long, the type the interface declares for an insert result.
        return result.toLong()
    }


    override fun findByKey(type: String): RoomWSAchievement? {
        val queryFunction = RoomQueryFunction(type, 3)
        // Reads run with isReadOnly true and no transaction, and a null result passes through the
        // nullable cast to mean not found.
        val result = performBlocking(
            this.database,
            true,
            false,
            queryFunction
        ) as RoomWSAchievement?
        return result
    }


    override fun findByUserAndType(type: String, value: String): RoomWSAchievement? {
        // The fully qualified name makes this resolve to the RoomQueryFunction in this package,
        // not the imported app.db.query one used by findByKey.
        val queryFunction = app.achievement.dao.RoomQueryFunction(0, type, value)
        val item = performBlocking(
            db = this.database,
            isReadOnly = true,
            inTransaction = false,
            block = queryFunction
        ) as RoomWSAchievement?
        return item
    }

}
