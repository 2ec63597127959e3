package xh

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.json.MultiEntityInsertAdapter
import ui.compose.DispatchingFunction1

/**
 * getStringEntity runs its query against this db handle.
 */
class StringsDao(val db: RoomDatabase) {
    val converter = MultiEntityInsertAdapter(23)

    /** The insert adapter (DispatchingFunction1 kinds 7 and 8 insert through it). */
    val adapter: MultiEntityInsertAdapter get() = converter

    /** Inserts the Parrot strings in one write transaction (DispatchingFunction1 kind 8). */
    fun insertAll(entities: List<*>) {
        performBlocking(db, false, true, DispatchingFunction1(8, this, ArrayList(entities)))
    }
}
