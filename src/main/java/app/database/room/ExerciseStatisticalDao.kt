package app.database.room

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.execSQL
import app.achievement.dao.DbQueryAction
import app.achievement.dao.StatisticalQueryFunction
import app.database.dao.MultiCaseLambda
import app.json.MultiEntityInsertAdapter
import app.subscribe.SelectionState
import life.enerjoy.justfit.db.RoomExerciseStatistical

/**
 * The exercise_statistical table of AppDatabase: one row per day (date_tag), written over by a
 * later insert for the same day. Written by hand in the form that Room's compiler gives.
 */
class ExerciseStatisticalDao(@JvmField val database: RoomDatabase) {
    val db: RoomDatabase get() = database

    @JvmField
    val insertAdapter: MultiEntityInsertAdapter = MultiEntityInsertAdapter(20)

    fun insert(row: RoomExerciseStatistical): Long =
        performBlocking(database, false, true, MultiCaseLambda(21, this, row)) as Long

    fun insertAll(rows: List<RoomExerciseStatistical>) {
        performBlocking(database, false, true, MultiCaseLambda(22, this, ArrayList(rows)))
    }

    fun findByTime(dateTag: Int): RoomExerciseStatistical? =
        performBlocking(database, true, false, DbQueryAction(dateTag, 14)) as RoomExerciseStatistical?

    /** The rows of from..to, both days included. */
    @Suppress("UNCHECKED_CAST")
    fun findBetween(from: Int, to: Int): List<RoomExerciseStatistical> =
        performBlocking(database, true, false, StatisticalQueryFunction(from, to, 3)) as List<RoomExerciseStatistical>

    @Suppress("UNCHECKED_CAST")
    fun findAll(): List<RoomExerciseStatistical> =
        performBlocking(database, true, false, SelectionState(27)) as List<RoomExerciseStatistical>

    /** Every row (the user-data sync's upload). */
    fun allItems(): List<RoomExerciseStatistical> = findAll()

    /** The table holds exactly [rows] afterwards (the user-data sync's download). */
    fun replaceAll(rows: List<RoomExerciseStatistical>) {
        performBlocking(database, false, true) { connection ->
            connection.execSQL("DELETE FROM exercise_statistical")
            insertAdapter.insert(connection, rows)
        }
    }
}
