/*
 * One function object for WorkoutActivity whose index picks its job. Index 0 checks whether the
 * given activity is this one and at least resumed. Index 1 finishes the workout on a WorkoutDone
 * placement pair, and index 2 does the same on an end signal. Any other index triggers the view
 * model's preference store.
 */
package app.workout.review

import androidx.lifecycle.Lifecycle
import app.placement.InAppPlacement
import app.workout.signal.WorkoutEndSignal
import app.workout.state.WorkoutEvent
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import android.app.Activity

class WorkoutActivityCallback(
    private val activity: WorkoutActivity,
    private val index: Int
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (index) {
        // Returns a Boolean; any other activity gives false, even when this one is resumed.
        0 -> (it as Activity) == activity &&
            activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        1 -> {
            // Pairs carrying any other placement are ignored (the discount page's close event carries an InAppPlacement).
            if ((it as Pair<*, *>).second == InAppPlacement.WorkoutDone) {
                activity.onWorkoutDone()
            }
            Unit
        }
        2 -> {
            it as WorkoutEndSignal
            activity.onWorkoutDone()
            Unit
        }
        else -> {
            it as Unit
            activity.getViewModel().preferenceStore.trigger()
            Unit
        }
    }
}
