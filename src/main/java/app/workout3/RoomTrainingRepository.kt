/*
 * Backs TrainingStreakRepository with Room tables and user preferences. Weights and daily exercise
 * statistics are read through database DAOs, while streak days and the completed-workout count
 * come from UserDataStore and UserPrefs. saveExercise is the write path: it folds one finished
 * workout into today's statistics row, inserts a row for that workout, signals the statistics
 * module and raises the history count. As an object it is one shared instance, and because it uses
 * the no-argument superclass constructor its navigation fields stay null.
 */
package app.workout3

import androidx.lifecycle.j
import app.util10.DateUtils
import localdb.RemoteConfigManager2
import app.billing2.UserDataStore
import app.achievement.ModuleEventObserver
import workout.ExerciseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import life.enerjoy.justfit.db.RoomExercise
import life.enerjoy.justfit.db.RoomExerciseStatistical
import app.model.StatisticalData
import app.model.WeightData
import app.user.UserPrefs
import app.util4.UserInfoKey

object RoomTrainingRepository : TrainingStreakRepository() {
    /** The repository itself, under the Java-style name its callers use (WorkoutDoneFragmentAction, MultiActionFunction1). */
    @JvmStatic
    val instance: RoomTrainingRepository get() = this


    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or other launches, and
     * Dispatchers.Main runs the launched blocks on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val serialQueue = ModuleEventObserver(1)

    override fun loadWeights(): ArrayList<WeightData> {
        // Rows keep the order find() returns them in, and each one becomes a WeightData keyed by
        // its dataTag.
        val rows = RemoteConfigManager2.getDatabase().userWeightDao().find().map { WeightData(date = it.dataTag, weight = it.weight) }
        // Copied into an ArrayList because the abstract signature requires that type.
        return arrayListOf<WeightData>().apply { addAll(rows) }
    }

    override fun loadExerciseStats(from: Int, to: Int): ArrayList<StatisticalData> {
        // The bounds go straight to findBetween; refreshStatistics passes 0 and Int.MAX_VALUE to
        // read every stored day.
        val rows = RemoteConfigManager2.getDatabase().exerciseStatisticalDao().findBetween(from, to)
            .map { StatisticalData(it.dataTag, it.duration, it.calories) }
        return arrayListOf<StatisticalData>().apply { addAll(rows) }
    }

    /**
     * Counts the days by reading the store again, not from the cached streakDays.
     */
    override val streakCount: Int get() = loadStreakDays().size

    override fun loadStreakDays(): List<Int> =
        UserDataStore.getValue(UserInfoKey("streakDateArray", 5), emptyList<Int>(), List::class.java).filterIsInstance<Int>()

    override fun syncInBackground(onFinished: () -> Unit) {
        // onFinished runs later inside a coroutine on the main dispatcher, so it is not called
        // before this method returns.
        scope.launch {
            onFinished()
        }
    }

    override fun refreshCompletedCount() {
        completedCountLiveData.j(UserPrefs.getUserWorkoutsHistoryCount())
    }

    override fun saveStreakDays(value: List<Int>) {
        UserDataStore.putValue(UserInfoKey("streakDateArray", 5), value)
    }

    override fun saveExercise(data: ExerciseData) {
        // Looks up today's statistics row by the integer date key, and a null result means nothing
        // has been saved today.
        val statisticalDay = RemoteConfigManager2.getDatabase().exerciseStatisticalDao().findByTime(DateUtils.getTodayDateInt())
        // Today's totals are accumulated onto the existing row, if any.
        val exerciseStatistical = if (statisticalDay == null) {
            RoomExerciseStatistical(DateUtils.getTodayDateInt(), data.duration, data.calories)
        } else {
            // Adds to the existing totals, so 600 s and 50 kcal already stored plus a 300 s, 25
            // kcal workout becomes 900 s and 75 kcal.
            RoomExerciseStatistical(
                DateUtils.getTodayDateInt(),
                data.duration + statisticalDay.duration,
                data.calories + statisticalDay.calories
            )
        }
        RemoteConfigManager2.getDatabase().exerciseStatisticalDao().insert(exerciseStatistical)
        // Each workout also gets its own row with the current time in milliseconds, next to the
        // daily total.
        RemoteConfigManager2.getDatabase().exerciseDao().insert(
            RoomExercise(
                DateUtils.getTodayDateInt(),
                data.duration,
                data.calories,
                data.workoutId,
                data.workoutType,
                System.currentTimeMillis(),
                round = data.round,
            )
        )

        // Runs only after both inserts, so listeners that reload statistics see the new totals.
        UserDataStore.notifyModuleChanged("ExerciseStatistical")
        // Writes the count read from UserPrefs plus one; refreshCompletedCount later reads it
        // through UserPrefs.
        UserDataStore.putValue(
            UserInfoKey("userWorkoutsHistoryCount", 2),
            UserPrefs.getUserWorkoutsHistoryCount() + 1
        )
    }
}
