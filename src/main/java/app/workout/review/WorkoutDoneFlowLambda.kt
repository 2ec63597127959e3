/*
 * Passes fragment.promptState.awaitAndInvoke four callbacks built from the same fragment, view
 * lifecycle owner and activity. They are checks of kind 0 and 1, an action of kind 0, and a
 * suspend lambda that also carries durationSeconds.
 */
package app.workout.review

import kotlinx.coroutines.CoroutineScope
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment

class WorkoutDoneFlowLambda(
    private val fragment: WorkoutDoneFragment,
    private val viewLifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val activity: WorkoutActivity,
    private val durationSeconds: Double
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val promptState = fragment.promptState
        promptState.awaitAndInvoke(
            WorkoutDoneCheck(0, viewLifecycleOwner, activity, fragment),
            WorkoutDoneAction(0, viewLifecycleOwner, activity, fragment),
            WorkoutDoneCheck(1, viewLifecycleOwner, activity, fragment),
            WorkoutDoneSuspendLambda(fragment, viewLifecycleOwner, activity, durationSeconds)
        )
    }
}
