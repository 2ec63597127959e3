package app.database.dao

import androidx.room.RoomDatabase
import app.json.MultiEntityInsertAdapter

class ChallengeQueries(
    val database: RoomDatabase,
    ) {
    /**
     * Argument 11 here; sibling query classes each use a different value.
     */
    val queryCache: MultiEntityInsertAdapter = MultiEntityInsertAdapter(11)

}
