/*
 * Runs the workout-flow collection for the play screen, chosen by variant. Variants 0 and 2
 * collect directly with WorkoutPlayCollector variants 0 and 1. Variants 1 and 3-or-above wrap 0
 * and 2 in repeatOnLifecycle STARTED on the view lifecycle, so collection stops when the view
 * stops and resumes when it starts again.
 */
package app.workout.review

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.justfit.feature.workout.ui.WorkoutPlayFragment

class WorkoutPlaySuspendLambda(
    private val fragment: WorkoutPlayFragment,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> collectWorkoutFlow(0)
            1 -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                WorkoutPlaySuspendLambda(fragment, 0)
            )
            2 -> collectWorkoutFlow(1)
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                WorkoutPlaySuspendLambda(fragment, 2)
            )
        }
    }

    // Collects the workout flow; the collection never completes on its own.
    private suspend fun collectWorkoutFlow(collectorVariant: Int) {
        val viewModel = fragment.specialActivityViewModel
        val workoutId = fragment.workoutViewModel.workoutId
        // Both collector variants get the same flow, keyed by the session id and the workout id.
        viewModel.workoutFlow(fragment.workoutViewModel.sessionId, workoutId)
            .collect(WorkoutPlayCollector(fragment, collectorVariant))
    }
}
