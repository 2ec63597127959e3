/*
 * Runs the coroutine work for the workout-done screen, chosen by variant. Variant 0 runs a
 * FragmentSuspendLambda on the view lifecycle. Variant 1 collects the workout flow into a
 * CallbackFlowCollector that wraps onValueChange. Any other variant runs variant 1 under the same
 * STARTED rule, so collection is cancelled when the view stops and starts again when it restarts.
 */
package app.workout.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import collectors.CallbackFlowCollector
import common.FragmentSuspendLambda
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment

class WorkoutDoneSuspendLambda2(
    private val fragment: WorkoutDoneFragment,
    private val onValueChange: Function1<Any?, Unit>,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val owner: Fragment = fragment
                // repeatOnLifecycle suspends until the view lifecycle is destroyed and relaunches
                // the block each time the lifecycle reaches STARTED.
                owner.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    FragmentSuspendLambda(owner, onValueChange, 16)
                )
            }
            1 -> {
                // Collects the workout flow; the collection never completes on its own.
                val viewModel = fragment.specialActivityViewModel
                // The flow is keyed by both the session id and the workout id from the workout
                // view model.
                val workoutId = fragment.workoutViewModel.workoutId
                viewModel.workoutFlow(fragment.workoutViewModel.sessionId, workoutId)
                    .collect(CallbackFlowCollector(onValueChange, 1))
            }
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                WorkoutDoneSuspendLambda2(fragment, onValueChange, 1)
            )
        }
    }
}
