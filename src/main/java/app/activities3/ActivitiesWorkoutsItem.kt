/*
 * Bundles a workout, its calories (which may be null) and a detail-event live data.
 */
package app.activities3

import app.coroutine4.EventLiveData
import app.workout.Workout

data class ActivitiesWorkoutsItem(
    val workout: Workout,
    val calories: Int?,
    val gotoWorkoutDetailLiveEvent: EventLiveData<Any?>
)
