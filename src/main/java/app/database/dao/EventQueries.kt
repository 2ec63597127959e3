package app.database.dao

import androidx.room.RoomDatabase
import app.json.MultiEntityInsertAdapter

class EventQueries(
    val database: RoomDatabase,
    ) {
    /**
     * Argument 13 here; sibling query classes each use a different value.
     */
    val queryCache: MultiEntityInsertAdapter = MultiEntityInsertAdapter(13)

}
