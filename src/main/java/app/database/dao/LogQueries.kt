/*
 * Pairs a Room database with the adapter whose insertAll MultiCaseLambda case 1 calls.
 */
package app.database.dao

import androidx.room.RoomDatabase
import app.json.MultiEntityInsertAdapter

class LogQueries(
    val database: RoomDatabase,
    ) {
    val queryCache: MultiEntityInsertAdapter = MultiEntityInsertAdapter(16)

}
