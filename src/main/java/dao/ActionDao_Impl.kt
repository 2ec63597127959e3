package dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.json.MultiEntityInsertAdapter
import app.lanvafen.sync.RoomActions
import androidx.sqlite.SQLiteStatement
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction

/**
 * ActionDao on the `Action` table, in the form that Room's compiler gives (written by hand: no
 * annotation processor runs). An action_id of 0 lets SQLite pick the next id on insert.
 */
class ActionDao_Impl(private val __db: RoomDatabase) : ActionDao {
    @JvmField
    val insertAdapter: MultiEntityInsertAdapter = MultiEntityInsertAdapter(17)

    override fun insert(action: RoomAction) {
        performBlocking(__db, false, true) { connection -> insertAdapter.insert(connection, action) }
    }

    override fun findAction(actionType: String, relatedId: String): RoomAction? =
        performBlocking(__db, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM `Action` WHERE action_type = ? AND related_id = ? ORDER BY action_id DESC LIMIT 1")
            try {
                statement.bindText(1, actionType)
                statement.bindText(2, relatedId)
                if (statement.step()) readAction(statement) else null
            } finally {
                statement.close()
            }
        }

    override fun getActionsByType(actionType: String): List<RoomAction> =
        performBlocking(__db, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM `Action` WHERE action_type = ? ORDER BY action_id")
            try {
                statement.bindText(1, actionType)
                val result = ArrayList<RoomAction>()
                while (statement.step()) {
                    result.add(readAction(statement))
                }
                result
            } finally {
                statement.close()
            }
        }

    override fun countDuplicates(actionType: String, relatedId: String, keptId: Int): Int =
        performBlocking(__db, true, false) { connection ->
            val statement = connection.prepare("SELECT COUNT(*) FROM `Action` WHERE action_type = ? AND related_id = ? AND action_id != ?")
            try {
                statement.bindText(1, actionType)
                statement.bindText(2, relatedId)
                statement.bindLong(3, keptId.toLong())
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

    override fun deleteDuplicates(actionType: String, relatedId: String, keptId: Int) {
        performBlocking(__db, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM `Action` WHERE action_type = ? AND related_id = ? AND action_id != ?")
            try {
                statement.bindText(1, actionType)
                statement.bindText(2, relatedId)
                statement.bindLong(3, keptId.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    override fun deleteByIds(ids: Collection<Int>) {
        if (ids.isEmpty()) return
        val sql = "DELETE FROM `Action` WHERE action_id IN (" + ids.joinToString(",") { "?" } + ")"
        performBlocking(__db, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id.toLong()) }
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    override fun countByType(actionType: String): Int =
        performBlocking(__db, true, false) { connection ->
            val statement = connection.prepare("SELECT COUNT(*) FROM `Action` WHERE action_type = ?")
            try {
                statement.bindText(1, actionType)
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

    override fun deleteAll() {
        performBlocking(__db, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM `Action`")
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * The process's recorded actions (RoomActions' database), as the sync reaches them under the
     * name ActionStore.
     */
    companion object {
        private val dao: ActionDao get() = RoomActions.actionDatabase.actionDao()

        /** Drops every recorded action (the account is gone), off the main thread as [deleteAll]. */
        @JvmStatic
        fun reset() = deleteAll()

        // No @JvmStatic here or on countByType: a static twin would clash with the instance DAO methods of the same JVM
        // signature (the callers, SyncManager's, are Kotlin).
        // Off the main thread, where Room refuses queries: the e-mail login resets the sync there (EmailLoginCoroutine).
        fun deleteAll() = RoomActions.actionDatabase.queryExecutor.execute { dao.deleteAll() }

        /** Adds the actions of [type] in the order they were recorded to [actions], and their ids to [ids] (the rows an accepted upload deletes). */
        @JvmStatic
        fun collectPending(type: String, ids: MutableSet<String>, actions: MutableList<Any>) {
            for (action in dao.getActionsByType(type)) {
                actions.add(action)
                ids.add(action.actionID.toString())
            }
        }

        fun countByType(type: String): Int = dao.countByType(type)
    }

    private fun readAction(statement: SQLiteStatement): RoomAction = RoomAction(
        statement.getLong(0).toInt(),
        statement.getText(1),
        statement.getText(2),
        statement.getLong(3).toInt(),
        statement.getText(4),
        statement.getLong(5).toInt(),
        statement.getLong(6).toInt(),
    )
}
