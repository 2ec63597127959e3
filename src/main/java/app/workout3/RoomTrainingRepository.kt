package app.workout3

import calendar.CalendarDays
import database.AppDatabase
import app.billing2.UserDataStore
import app.achievement.ModuleEventObserver
import workout.ExerciseData
import keys.StoreKey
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

    /**
     * Children of a SupervisorJob fail on their own, so one failing sync does not cancel the
     * scope. Main puts callbacks on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val serialQueue = ModuleEventObserver(1)

    override fun loadWeights(): ArrayList<WeightData> {
        val rows = AppDatabase.get().userWeightDao().find().map { WeightData(it.weight, it.date) }
        return arrayListOf<WeightData>().apply { addAll(rows) }
    }

    override fun loadExerciseStats(from: Int, to: Int): ArrayList<StatisticalData> {
        val rows = AppDatabase.get().exerciseStatisticalDao().findBetween(from, to)
            .map { StatisticalData(it.date, it.duration, it.calories) }
        return arrayListOf<StatisticalData>().apply { addAll(rows) }
    }

    /**
     * This reads the store directly every time, not the cached streakDays.
     */
    override val streakCount: Int get() = loadStreakDays().size

    override fun loadStreakDays(): List<Int> =
        UserDataStore.getValue(StoreKey("streakDateArray", 5), emptyList<Int>(), List::class.java).filterIsInstance<Int>()

    override fun syncInBackground(onFinished: () -> Unit) {
        scope.launch {
            onFinished()
        }
    }

    override fun refreshCompletedCount() {
        completedCountLiveData.j(UserPrefs.userWorkoutsHistoryCount)
    }

    override fun saveStreakDays(value: List<Int>) {
        UserDataStore.putValue(StoreKey("streakDateArray", 5), value)
    }

    override fun saveExercise(data: ExerciseData) {
        // Keyed by today's date, so exercises from the same day share one statistics row.
        val statisticalDay = AppDatabase.get().exerciseStatisticalDao().findByTime(CalendarDays.today())
        // Today's totals are accumulated onto the existing row, if any.
        val exerciseStatistical = if (statisticalDay == null) {
            RoomExerciseStatistical(CalendarDays.today(), data.duration, data.calories)
        } else {
            RoomExerciseStatistical(
                CalendarDays.today(),
                data.duration + statisticalDay.duration,
                data.calories + statisticalDay.calories
            )
        }
        AppDatabase.get().exerciseStatisticalDao().insert(exerciseStatistical)
        AppDatabase.get().exerciseDao().insert(
            RoomExercise(
                CalendarDays.today(),
                data.duration,
                data.calories,
                data.workoutId,
                data.workoutType,
                System.currentTimeMillis(),
                data.finishType,
            )
        )

        // Module observers are notified before the history count goes up.
        UserDataStore.notifyModuleChanged("ExerciseStatistical")
        // The count is read and written as two steps, so two saves at the same time can add only
        // one.
        UserDataStore.putValue(
            UserInfoKey("userWorkoutsHistoryCount", 2),
            UserPrefs.userWorkoutsHistoryCount + 1
        )
    }
}
