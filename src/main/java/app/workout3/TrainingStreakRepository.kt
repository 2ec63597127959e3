/*
 * Provides the abstract storage contract for workout data and keeps the loaded results in live
 * data for observers. Subclasses implement the load and save methods, and this class keeps a
 * cached copy of the streak days. Every change to the streak goes through persistDays, which may
 * clear the pending clock-in in WorkoutSettings before it saves and publishes the list. The
 * navigator, route, arguments, deep links and actions are used only by buildRoute, which needs the
 * navigator constructor.
 */
package app.workout3

import androidx.lifecycle.*

import applog.Logs
import dates.DateUtils
import workout.ExerciseData
import logging.Logger
import app.model.StatisticalData
import app.model.WeightData
import app.ui2.StringResources
import app.coroutine4.EventLiveData
import v4.a
import v4.b
import v4.d
import v4.q
import v4.r
import java.text.SimpleDateFormat
import androidx.navigation.NavAction
import androidx.navigation.NavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigator

/**
 * Keeps the streak days cached in live data and persists them through [saveStreakDays].
 * The same type also collects arguments, deep links and actions for a navigator destination.
 */
abstract class TrainingStreakRepository {
    /**
     * Null when the no-argument constructor is used, as the repository object does.
     */
    val navigator: Navigator<out NavDestination>?
    val route: String?
    val arguments = LinkedHashMap<String, NavArgument>()
    /**
     * Deep links are stored in a list and actions in a LinkedHashMap, so buildRoute applies both
     * in the order they were added.
     */
    val deepLinks = ArrayList<NavDeepLink>()
    val actions = LinkedHashMap<Int, NavAction>()

    /**
     * Each of these is filled in by a caller: weights by the subclass, statistics and total by
     * refreshStatistics, the count by refreshCompletedCount, and streak days by streakDays and
     * persistDays.
     */
    val weightsLiveData = MutableLiveData<List<WeightData>>()
    val exerciseStatsLiveData = MutableLiveData<List<StatisticalData>>()
    val completedCountLiveData = MutableLiveData<Int>()
    val changes = EventLiveData<Any?>(2)
    val streakDaysLiveData = MutableLiveData<List<Int>>()

    /** The total training minutes of the stored exercise statistics (AchievementManager's training-minutes badges). */
    val totalLiveData = MutableLiveData<Int>()

    constructor(navigator: Navigator<out NavDestination>, route: String?) {
        this.navigator = navigator
        this.route = route
    }

    constructor() {
        navigator = null
        route = null
    }

    /**
     * Throws NullPointerException when the instance was built without a navigator.
     */
    open val navigatorRoute: NavDestination get() = navigator!!.a()

    /**
     * Takes a destination from navigatorRoute, then copies in the arguments, deep links and
     * actions in that order, and finally the route if one was given.
     */
    open fun buildRoute(): NavDestination {
        val destination = navigatorRoute
        destination.d = null
        arguments.forEach {
            destination.b.f.put(it.key, it.value)
        }
        deepLinks.forEach {
            destination.b(it)
        }
        actions.forEach { (actionId, action) ->
            destination.q(actionId, action)
        }
        // A null route leaves the destination without one.
        route?.let {
            destination.r(it)
        }
        return destination
    }

    /** Cached streak days, loaded once from [loadStreakDays]. */
    open val streakDays: List<Int>
        get() {
            // A cached value ends the lookup, so the store is read only while the live data holds
            // nothing.
            streakDaysLiveData.d()?.let { return it }
            val days = loadStreakDays()
            if (Logger.enabled) {
                Logs.logger.debug(days.toString())
            }
            // The loaded days go to the live data, so later reads take the early return above.
            streakDaysLiveData.j(days)
            return days
        }

    open val firstDayTime: Long get() {
        val it = streakDays
        val formatter = SimpleDateFormat("yyyyMMdd", StringResources.currentLocale())
        // An empty streak gives 0 instead of a time.
        if (it.isEmpty()) return 0
        // The first stored day is formatted as an eight-digit yyyyMMdd number and parsed in the
        // current locale to the epoch milliseconds of that day's start.
        return formatter.parse("${it.first()}")?.time ?: 0
    }

    open fun addDay(day: Int) {
        val days = streakDays
        if (Logger.enabled) {
            Logs.logger.debug(days.toString())
        }
        if (days.isEmpty()) {
            persistDays(arrayListOf(day))
        }
        // A day already present leaves the list unchanged; otherwise it is appended at the end, so
        // the list keeps insertion order rather than being sorted.
        if (days.contains(day)) return
        val newDays = arrayListOf<Int>()
        newDays.addAll(days)
        newDays.add(day)
        persistDays(newDays)
    }

    abstract fun syncInBackground(onFinished: () -> Unit)
    abstract fun loadStreakDays(): List<Int>
    abstract fun loadWeights(): ArrayList<WeightData>
    abstract fun loadExerciseStats(from: Int, to: Int): ArrayList<StatisticalData>
    abstract fun saveExercise(data: ExerciseData)

    abstract fun refreshCompletedCount()
    abstract val streakCount: Int

    abstract fun saveStreakDays(value: List<Int>)

    open fun persistDays(list: ArrayList<Int>) {
        // The defensive copy means later changes to the caller's ArrayList do not reach what is
        // saved or published.
        val days = list.toList()
        val needClockInTimeMills = WorkoutSettings.needClockInTimeMills
        // A value of zero or less means no clock-in is pending, so the check is skipped.
        if (needClockInTimeMills > 0) {
            val date = DateUtils.startOfDay(needClockInTimeMills)
            val formatter = SimpleDateFormat("yyyyMMdd", StringResources.currentLocale())
            // The pending clock-in is done once its day is among the streak days.
            if (days.contains(formatter.format(date).toInt())) {
                WorkoutSettings.needClockInTimeMills = 0L
            }
        }

        // Saving happens after the clock-in check and before the live data update.
        saveStreakDays(days)
        streakDaysLiveData.j(days)
    }

    companion object {
        /**
         * A statistics module changed (ModuleEventObserver): the repository's exercise statistics are read again and
         * posted, with their total training minutes (durations are seconds).
         */
        @JvmStatic
        fun refreshStatistics(repository: TrainingStreakRepository) {
            // The bounds 0 and Int.MAX_VALUE cover every stored day.
            val stats = repository.loadExerciseStats(0, Int.MAX_VALUE)
            repository.exerciseStatsLiveData.j(stats)
            // Integer division truncates, so durations of 90 and 150 seconds give 240 / 60 = 4
            // minutes, and 119 seconds gives 1.
            repository.totalLiveData.j(stats.sumOf { it.duration } / 60)
        }

        @JvmStatic
        fun syncAll(repository: TrainingStreakRepository) {
            // Passes an empty callback, so nothing happens once the sync finishes.
            repository.syncInBackground {
            }
        }
    }
}
