package dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.json.MultiEntityInsertAdapter
import kotlin.reflect.KClass
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSExercise

/**
 * ExerciseDao in the form that Room's compiler gives (written by hand: no annotation processor
 * runs).
 */
class ExerciseDao_Impl(__db: RoomDatabase) : ExerciseDao(__db) {
    @JvmField
    val insertAdapter: MultiEntityInsertAdapter = MultiEntityInsertAdapter(3)

    override fun insertExercise(exercise: RoomWSExercise): Long =
        performBlocking(database, false, true) { connection -> insertAdapter.insertAndReturnId(connection, exercise) }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
