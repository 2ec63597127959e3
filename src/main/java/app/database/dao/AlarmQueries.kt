/*
 * Pairs a Room database with a MultiEntityInsertAdapter and declares no query methods.
 */
package app.database.dao

import androidx.room.RoomDatabase
import app.json.MultiEntityInsertAdapter

class AlarmQueries(
    val database: RoomDatabase,
    ) {
    val queryCache: MultiEntityInsertAdapter = MultiEntityInsertAdapter(9)

}
