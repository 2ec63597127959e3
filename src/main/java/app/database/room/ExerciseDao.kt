package app.database.room

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.database.dao.MultiCaseLambda
import app.json.MultiEntityInsertAdapter
import life.enerjoy.justfit.db.RoomExercise

/**
 * The exercise table of AppDatabase, keyed by compose_id. Written by hand in the form that Room's
 * compiler gives; callers run their reads on [database].
 */
class ExerciseDao(@JvmField val database: RoomDatabase) {
    val db: RoomDatabase get() = database

    @JvmField
    val insertAdapter: MultiEntityInsertAdapter = MultiEntityInsertAdapter(19)

    fun insert(row: RoomExercise) {
        performBlocking(database, false, true, MultiCaseLambda(20, this, row))
    }
}
