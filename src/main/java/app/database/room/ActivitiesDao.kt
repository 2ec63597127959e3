package app.database.room

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.database.dao.MultiCaseLambda
import app.json.MultiEntityInsertAdapter
import life.enerjoy.justfit.db.RoomActivities

/**
 * The activities table of AppDatabase (itemId 0 takes the next id). Written by hand in the form
 * that Room's compiler gives; callers run their reads on [database].
 */
class ActivitiesDao(@JvmField val database: RoomDatabase) {
    val db: RoomDatabase get() = database

    @JvmField
    val insertAdapter: MultiEntityInsertAdapter = MultiEntityInsertAdapter(18)

    fun insert(row: RoomActivities) {
        performBlocking(database, false, true, MultiCaseLambda(19, this, row))
    }
}
