package app.lanvafen.sync

import androidx.room.Room
import appcontext.AppContext
import life.enerjoy.justfit.lanvafen.sync.action.ActionDatabase
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction

object RoomActions {
    /**
     * The database is built lazily on first access, once per process, never at object load.
     */
    private val actionDatabaseLazy = lazy { Room.databaseBuilder(AppContext.get(), ActionDatabase::class.java, "ai_food_actions.db").build() }
    val actionDatabase: ActionDatabase
        get() = actionDatabaseLazy.value

    fun upsertAction(action: RoomAction) {
        actionDatabase.actionDao().insert(action)
    }

    /**
     * Records that [relatedId] of [actionType] changed at [version]: a pending action (no data)
     * for the next push, which keeps only the latest action of each related id.
     */
    fun recordAction(version: Int, actionType: String, relatedId: String) {
        upsertAction(RoomAction(0, actionType, relatedId, 0, "", version, 0))
    }

    /**
     * Returns null when no row matches both the type and the related id.
     */
    fun findAction(actionType: String, relatedId: String): RoomAction? {
        return actionDatabase.actionDao().findAction(actionType, relatedId)
    }
}
