/*
 * Callback for the workout-done screen, chosen by kind. Kind 0 fills in the summary for a Workout
 * it receives. Kind 1 does the same, but first logs completion analytics built from the view
 * model's result item. Any other kind ignores its value and, while no popup is showing, has
 * AchievementManager flush its queue with a WorkoutDoneFragmentAction of kind 1. That action then
 * routes to sign-in promos or the next page.
 */
package app.workout.review

import achievement.AchievementManager
import analytics.EventLogger
import app.workout.Workout
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment

class WorkoutDoneAction2(
    private val fragment: WorkoutDoneFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val workout = value as Workout
                fragment.bindSummaryText(workout)
                fragment.workoutName = workout.name
            }
            1 -> {
                val workout = value as Workout
                // If there are no arguments or no BreakOff key, the workout counts as finished
                // normally and both events are logged.
                val isBreakOff = fragment.arguments?.getBoolean("BreakOff", false) ?: false
                // The result item is read once, so Workout_Complete and Workout_Finish carry the
                // same calories, duration and exercise count.
                val resultItem = fragment.workoutViewModel.workoutResultItem()
                val exerciseCount = resultItem.exerciseCount
                val durationSeconds = resultItem.durationSeconds
                val calories = resultItem.calories
                EventLogger.logEvent(
                    "Workout_Complete",
                    "name",
                    mapOf(
                        "Workout_Name" to workout.name,
                        "Workout_ID" to workout.id,
                        "Workout_CaloriesBurned" to calories,
                        "Duration_S" to durationSeconds,
                        "Workout_Exercise" to exerciseCount,
                    ),
                    "Workout_Complete",
                )
                i3.b_2.A().a.b("event: " + "Workout_Complete")
                if (!isBreakOff) {
                    EventLogger.logEvent(
                        "Workout_Finish",
                        "name",
                        mapOf(
                            "Workout_Name" to workout.name,
                            "Workout_ID" to workout.id,
                            "Workout_CaloriesBurned" to calories,
                            "Duration_S" to durationSeconds,
                            "Workout_Exercise" to exerciseCount,
                        ),
                        "Workout_Finish",
                    )
                    i3.b_2.A().a.b("event: " + "Workout_Finish")
                }
                fragment.bindSummaryText(workout)
                fragment.workoutName = workout.name
            }
            else -> {
                // While the popup is showing, nothing is queued, so the done-page routing does not
                // start on this call.
                if (!fragment.workoutViewModel.popupState.isShowing()) {
                    fragment.arguments?.getBoolean("BreakOff", false)
                    AchievementManager.flushQueue(WorkoutDoneFragmentAction(fragment, 1))
                }
            }
        }
    }
}
