/*
 * Holds calorie totals and activity lists for today and the six previous days, keyed by the date
 * int from dayKey. Each load runs as its own coroutine in a scope that onCleared cancels. The load
 * stores its result, then posts the day offset to an event stream so the page can redraw that day.
 * The goal count, the selected day and the target are also exposed, and the target follows
 * DailyGoal through a listener added in init.
 */
package app.activities3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks.ChangeObserver
import app.coroutine4.EventLiveData
import app.activities4.ActivitiesManualItem
import app.coroutine.context.DelayUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import androidx.lifecycle.j
import app.common.DateUtils
import app.range.MathUtils
import dispatch.IoDispatcher
import java.util.Date

class StatsViewModel : ViewModel() {

    val dayRecords = HashMap<Int, ActivitiesCaloriesData>()
    /**
     * Date keys whose sync has been started, checked and filled by loadDay.
     */
    val pendingDays = ArrayList<Int>()
    @JvmField val dayLoaders = EventLiveData<Any?>(4)
    val weekLoaders = EventLiveData<Any?>(4)
    val monthLoaders = EventLiveData<Any?>(4)
    val recordLoaders = EventLiveData<Any?>(4)
    /** The manual rows' edit requests: each row hands this to its item, and the page opens the edit dialog. */
    val yearLoaders = EventLiveData<ActivitiesManualItem>(4)

    val dayCache = HashMap<Int, List<*>>()
    val weekCache = HashMap<Int, List<*>>()
    val monthCache = HashMap<Int, List<*>>()
    /**
     * Loads run on the IO dispatcher and write into the HashMaps above, each under its own lock.
     */
    private val scope = DelayUtils.newScope(DelayUtils.newJob() + IoDispatcher.dispatcher)


    val goalData = MutableLiveData(0)
    val goal: LiveData<Int> = goalData

    // Day segmentation
    private val _selectedDayData = MutableLiveData(0)
    val selectedDay: LiveData<Int> = _selectedDayData
    private val resetObserver = ChangeObserver(this, 7)

    val statsLoaders = EventLiveData<Any?>(4)

    /**
     * Starts at the current daily goal, and goalListener keeps it in step afterward.
     */
    val targetData = MutableLiveData(DailyGoal.get())
    val target: LiveData<Int> = targetData

    private val goalListener = fun(newTarget: Int) {
        targetData.value = newTarget
    }

    init {
        _selectedDayData.observeForever(resetObserver)
        // Construction starts calorie loads, syncs and activity-list loads for all seven days at
        // once.
        loadDays(null)
        requestDays(null)
        refreshDays()
        DailyGoal.listeners.add(goalListener)
    }

    override fun onCleared() {
        _selectedDayData.removeObserver(resetObserver)
        DailyGoal.listeners.remove(goalListener)
        scope.cancel()
    }

    fun stepSelectedDay(step: Int) {
        val current = _selectedDayData.value ?: 0
        val day = current + step
        // Stepping +3 from day 5 gives 8, which is clamped to 6; the range matches the seven days
        // loaded.
        val coerced = MathUtils.clamp(day, 0, 6)
        _selectedDayData.j(coerced)
    }

    /**
     * Workout plus manual exercise kcal for the day, or 0 until its record has loaded.
     */
    fun getDayTotal(daysAgo: Int) = dayKey(daysAgo).let { key ->
        dayRecords[key]?.let { it.workoutKcal + it.manualExerciseKcal } ?: 0
    }

    // Loads one day, or the last seven days when no day is given
    fun loadDays(daysAgo: Int?) {
        daysAgo?.let {
            val key = dayKey(it)
            scope.launch {
                val data = Repository.loadCalories(key)
                synchronized(dayRecords) { dayRecords[key] = data }
                // Posted after the store, so a listener reacting to this offset finds the record.
                statsLoaders.postValue(it)
            }
        } ?: run {
            (0..6).forEach { dayOffset ->
                val key = dayKey(dayOffset)
                // These are seven independent launches, so their offsets may be posted in any
                // order.
                scope.launch {
                    val data = Repository.loadCalories(key)
                    synchronized(dayRecords) { dayRecords[key] = data }
                    statsLoaders.postValue(dayOffset)
                }
            }
        }
    }

    fun refreshDays() {
        (0..6).forEach { dayOffset ->
            val key = dayKey(dayOffset)
            scope.launch {
                val list = Repository.loadActivities(key)
                synchronized(dayCache) { dayCache[key] = list }
                recordLoaders.postValue(dayOffset)
            }
        }
    }

    fun requestDays(daysAgo: Int?) {
        daysAgo?.let {
            loadDay(it)
        } ?: run {
            (0..6).forEach {
                loadDay(it)
            }
        }
    }

    // Each day is requested only once
    fun loadDay(daysAgo: Int) {
        dayKey(daysAgo).let { key ->
            if (key in pendingDays) return
            // Added before the launch, so a repeat call while the sync is still running also
            // returns early.
            pendingDays.add(key)
            scope.launch {
                Repository.syncDay(this@StatsViewModel, key, daysAgo)
            }
        }
    }

    companion object {
        fun dayKey(daysAgo: Int): Int {
            // Works in Int milliseconds, with one day back being 86,400,000 ms; offsets above 24
            // would overflow, and the 0..6 used here stays clear of that.
            return DateUtils.toDateInt(
                Date(System.currentTimeMillis() - daysAgo * 24 * 60 * 60 * 1000)
            )
        }
    }
}
