package dao

import androidx.room.RoomDatabase
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSExercise

/**
 * The WSExercise table of WSDatabase. [database] is the database that callers run their own
 * queries on.
 */
abstract class ExerciseDao(@JvmField val database: RoomDatabase) {
    val db: RoomDatabase get() = database

    /** Inserts the row (id 0 takes the next id) and returns its id. */
    abstract fun insertExercise(exercise: RoomWSExercise): Long
}
