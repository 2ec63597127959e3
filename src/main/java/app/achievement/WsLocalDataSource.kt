/*
 * Backs the training-streak repository with the WS tables of the local Room database. Weights,
 * per-day statistics and the statistics count are read straight from their DAOs. Saving an
 * exercise adds it to today's statistics row and also stores it as a separate exercise row. Its
 * sync listener is a type 0 ModuleEventObserver.
 */
package app.achievement

import app.achievement.dao.StatisticalDao
import app.database.DatabaseAccess
import app.database.ServiceFactory
import app.model.WeightData
import app.model.StatisticalData
import workout.ExerciseData
import app.workout3.TrainingStreakRepository
import app.util10.DateUtils
import app.util.Logger2
import app.config3.TagLogger
import app.util10.DateUtils as SgDateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSExercise
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSUserWeight

object WsLocalDataSource : TrainingStreakRepository()
{
    /** The repository itself, under the Java-style name its callers use (WorkoutDoneFragmentAction, MultiActionFunction1). */
    @JvmStatic
    val instance: WsLocalDataSource get() = this

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope, and launched work runs
     * on the main thread. The scope lives as long as the object.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Refreshes this source when a synced module changes (ActionSyncManager's listener while the user is VIP). */
    val syncListener = ModuleEventObserver(0)

    override fun loadWeights(): ArrayList<WeightData>
    {
        // Copies date, weight and version from each entity into a new ArrayList, so callers can
        // change the result without altering the DAO's list.
        val data = (DatabaseAccess.database().userWeightDao().getAllWeights() as List<RoomWSUserWeight>).map { WeightData(it.date, it.weight, it.version) }
        return ArrayList(data)
    }

    override fun loadExerciseStats(start: Int, end: Int): ArrayList<StatisticalData>
    {
        val entries = (DatabaseAccess.database().statisticalDao().findRange(start, end) as List<RoomWSStatistical>).map { StatisticalData(it.date, it.duration, it.calories) }
        return ArrayList(entries)
    }

    /**
     * Queried on every read, with no caching.
     */
    override val streakCount: Int get() = DatabaseAccess.database().statisticalDao().count()

    override fun refreshCompletedCount()
    {
    }

    override fun saveStreakDays(value: List<Int>)
    {
    }

    override fun loadStreakDays(): List<Int> = emptyList()
    override fun saveExercise(data: ExerciseData) {
        if (TagLogger.enabled) {
            Logger2.logger.d("$data")
        }
        // Looks up the row for today only, or null if there is none. For example, a stored row of
        // 600 duration and 50 calories plus an exercise of 300 and 20 becomes 900 and 70. Without
        // a stored row, the exercise alone becomes today's row.
        val storedEntry = (DatabaseAccess.database().statisticalDao().findRange(SgDateUtils.getTodayDateInt(), SgDateUtils.getTodayDateInt()) as List<RoomWSStatistical>).firstOrNull()

        // Add this exercise to today's totals
        val workoutUpdate = if (storedEntry != null) {
            storedEntry.copy(duration = data.duration + storedEntry.duration, calories = storedEntry.calories + data.calories)
        } else {
            RoomWSStatistical(date = SgDateUtils.getTodayDateInt(), duration = data.duration, calories = data.calories)
        }

        (ServiceFactory(DatabaseAccess.database(), 1).invoke() as StatisticalDao).insertStatistical(workoutUpdate)

        // The exercise is also kept as its own row dated today, apart from the daily total.
        DatabaseAccess.database().exerciseDao().insertExercise(
            data.run {
                RoomWSExercise(
                    workoutId = workoutId,
                    date = DateUtils.getTodayDateInt(),
                    duration = duration,
                    calories = calories,
                    workoutType = workoutType,
                    timestamp = timestamp
                )
            }
        )
    }

    override fun syncInBackground(onFinished: () -> Unit)
    {
        // onFinished runs on the main thread through the scope, not inline on the caller's thread.
        scope.launch {
            onFinished.invoke()
        }
    }
}
