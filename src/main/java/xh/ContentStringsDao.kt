package xh

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.json.MultiEntityInsertAdapter
import life.enerjoy.parrot.db.ParrotContentStringsEntity

/**
 * StringsRepository runs its content-string queries against this db handle.
 */
class ContentStringsDao(val db: RoomDatabase) {
    val converter = MultiEntityInsertAdapter(22)

    /** The insert adapter (DispatchingFunction1's content-string inserts go through it). */
    val adapter: MultiEntityInsertAdapter get() = converter

    /** Writes one content string (the converter's INSERT OR REPLACE: a string of the same id is replaced). */
    fun insertOrUpdate(entity: ParrotContentStringsEntity) {
        performBlocking(db, false, true) { converter.insert(it, entity) }
    }

    /** Writes a fetched batch of content strings in one transaction. */
    fun insertResponse(entities: List<ParrotContentStringsEntity>) {
        performBlocking(db, false, true) { converter.insertAll(it, entities) }
    }
}
