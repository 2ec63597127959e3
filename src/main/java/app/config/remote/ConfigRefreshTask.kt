/*
 * Background steps that keep remote config and activity statistics current. refreshConfig chains
 * ConfigLoader.fetchConfig and mergeLocalConfig and announces a changed config. countdown drives a
 * CountdownTimer through a flow. updateDayRecords writes one day's activities and their calorie
 * total into a StatsViewModel.
 */
package app.config.remote

import analytics.StartupCoroutine
import app.activities3.ActivitiesCaloriesData
import app.activities3.StatsViewModel
import app.model.ActivitiesData
import app.startup.BaseApplication
import androidx.lifecycle.j
import timer.CountdownTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class ConfigRefreshTask {

    /**
     * A new config is announced only when the download succeeded and the rebuilt config differs;
     * the coroutine launched on lifecycleScope runs on the main dispatcher, while the content
     * resolver notification is sent from the caller's context.
     */
    suspend fun refreshConfig(lifecycleScope: CoroutineScope, configUrlPath: String, interval: Int) {
        if (ConfigLoader.fetchConfig(configUrlPath, interval)) {
            if (ConfigLoader.mergeLocalConfig()) {
                lifecycleScope.launch(Dispatchers.Main) { StartupCoroutine(3)(this) }
                lg("ConfigRefreshTask", "notify config change.")
                BaseApplication.getInstance().contentResolver.notifyChange(
                    com.bumptech.glide.f_2.t(BaseApplication.getInstance()), null
                )
            } else {
                lg("ConfigRefreshTask", "Config not changed.")
            }
        }
    }

    suspend fun countdown(r: CountdownTimer, c: FlowCollector<Int>) {
        // Emits the remaining seconds once per second down to zero
        for (remaining in r.startSeconds downTo 0) {
            c.emit(remaining)
            delay(1000)
            // With startSeconds 3 it emits 3, 2, 1, 0 and raises elapsed three times; the final
            // zero still waits one second but adds nothing.
            if (remaining > 0) {
                r.elapsed++
            }
        }
    }

    /**
     * Replaces rather than adds: the stored list and the manual exercise kcal for date reflect
     * only activityList, so an empty list sets the total to 0.
     */
    suspend fun updateDayRecords(y: StatsViewModel, date: Int, activityList: ArrayList<ActivitiesData>, weekDate: Int) {
        val caloriesData: HashMap<Int, ActivitiesCaloriesData> = y.caloriesData
        val dayActivities: MutableMap<Int, List<ActivitiesData>> = y.dayActivities
        dayActivities[date] = activityList
        val updatedDay = y.updatedDay
        updatedDay.j(weekDate)
        var totalKcal = 0
        for (activity in activityList) {
            totalKcal += activity.kcal
        }
        val calories: ActivitiesCaloriesData? = caloriesData[date]
        if (calories != null) {
            calories.manualExerciseKcal = totalKcal
        } else {
            // A date with no calorie entry gets a new one built from 0 and the total.
            caloriesData[date] = ActivitiesCaloriesData(0, totalKcal)
        }
        val selected: Int? = y.selectedDay.d() as Int?
        if (selected != null && weekDate == selected) {
            y.selectedDayTotal.j(y.getDayTotal(weekDate))
        }
    }
}
