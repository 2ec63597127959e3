package app.achievement.dao

import androidx.room.RoomDatabase
import app.json.MultiEntityInsertAdapter

/**
 * Holds the database and the entity adapter of kind 3.
 */
@Suppress("unused")
class WsQueryHolderSlot3(val db: RoomDatabase) {
    /**
     * Each holder builds its own adapter with kind 3 when it is created.
     */
    val cache: MultiEntityInsertAdapter = MultiEntityInsertAdapter(3)
}
