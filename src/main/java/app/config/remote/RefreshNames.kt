package app.config.remote

import app.model.ActivitiesData
import app.startup.BaseApplication

// The names that ConfigRefreshTask reads: the application (BaseApplication.instance) and an activity's calories.

fun BaseApplication.Companion.getInstance(): BaseApplication = instance

val ActivitiesData.kcal: Int get() = calories

// The stats page's stores under updateDayRecords' names: the day records (calories by day), the day activity lists (that
// refreshDays fills) and the live data that tells the page a day's list changed (recordLoaders, as refreshDays posts it).

val app.activities3.StatsViewModel.caloriesData: HashMap<Int, app.activities3.ActivitiesCaloriesData> get() = dayRecords

@Suppress("UNCHECKED_CAST")
val app.activities3.StatsViewModel.dayActivities: MutableMap<Int, List<ActivitiesData>>
    get() = dayCache as MutableMap<Int, List<ActivitiesData>>

val app.activities3.StatsViewModel.updatedDay get() = recordLoaders

/** A live data's current value (LiveData.getValue under its compiled name). */
fun <T> androidx.lifecycle.LiveData<T>.d(): T? = value

/** The selected day's kcal total (goalData: ChangeObserver and the activities page set it to getDayTotal of the selected day). */
val app.activities3.StatsViewModel.selectedDayTotal get() = goalData
