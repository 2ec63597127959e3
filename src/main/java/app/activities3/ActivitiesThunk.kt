/*
 * Runs the deferred step that ActivitiesAction builds for a workout. Kinds 0 and 1 both call
 * navigateToWorkout with true, and any other kind opens the workout through FourMinAlertManager.
 */
package app.activities3

import app.boost.BoostManager
import app.bridelix.animation.BrideLixSettings
import app.bridelix.animation.FourMinAlertManager
import app.achievement.WorkoutPlanRepository as PathTracker
import app.workout.Workout

class ActivitiesThunk(
    val fragment: ActivitiesFragment,
    val workout: Workout,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> fragment.navigateToWorkout(workout, true)
            1 -> fragment.navigateToWorkout(workout, true)
            else -> {
                val workoutId = workout.id
                val path = BoostManager.selectDefaultPath()
                val pathId = path?.path
                // A start is recorded only when the default path has a non-empty id that
                // BrideLixSettings maps to this workout. The workout opens in every case.
                if (!pathId.isNullOrEmpty() && BrideLixSettings.getWorkoutIdForPath(pathId) == workoutId) {
                    if (pathId.isNotEmpty()) {
                        PathTracker.recordStart(pathId, null)
                    }
                }
                FourMinAlertManager.openWorkoutById(fragment, workoutId, null, null)
            }
        }
    }
}
