/*
 * Two end-of-workout helpers: startBackgroundWork saves a review on the IO dispatcher, then
 * refreshes the completed count and starts a background sync on the store chosen by premium
 * status; storeDayCalories writes a day's workout calories into the stats records.
 */
package app.activities2

import app.activities3.ActivitiesCaloriesData
import app.activities3.StatsViewModel
import app.achievement.WsLocalDataSource
import app.main.ui.PremiumState
import app.workout3.RoomTrainingRepository
import androidx.lifecycle.d
import androidx.lifecycle.j
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.http2.c_2

suspend fun startBackgroundWork(reviewModel: ReviewViewModel, variant: Int, label: Int) {
    withContext(Dispatchers.IO) {
        reviewModel.saveReview(variant, label)
    }

    if (PremiumState.isVip()) {
        WsLocalDataSource
    } else {
        RoomTrainingRepository
    }.refreshCompletedCount()

    if (PremiumState.isVip()) {
        WsLocalDataSource
    } else {
        RoomTrainingRepository
    }.syncInBackground(c_2(reviewModel, 7)::invoke)
}

fun storeDayCalories(day: Int, stats: StatsViewModel, expected: Int, value: Int) {
    val records = stats.dayRecords
    val record = records.get(day)
    if (record != null) {
        record.workoutKcal = value
    } else {
        // A day without a record gets a new one holding the value and 0.
        records.put(day, ActivitiesCaloriesData(value, 0))
    }
    val selected = stats.selectedDay.d() as Int?
    if (selected != null) {
        // goalData is given the day total only when expected is the selected day; a null selection
        // skips it.
        if (expected == selected) {
            stats.goalData.j(stats.getDayTotal(expected))
        }
    }
}
