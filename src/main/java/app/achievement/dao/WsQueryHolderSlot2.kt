package app.achievement.dao

import androidx.room.RoomDatabase
import app.json.MultiEntityInsertAdapter

/**
 * Holds the database and the entity adapter of kind 2.
 */
@Suppress("unused")
class WsQueryHolderSlot2(val db: RoomDatabase) {
    /**
     * Each holder builds its own adapter with kind 2 when it is created.
     */
    val cache: MultiEntityInsertAdapter = MultiEntityInsertAdapter(2)
}
