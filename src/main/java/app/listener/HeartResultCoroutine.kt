/*
 * Runs one of four suspend jobs for the heart result screen, chosen by kind: lifecycle-bound text
 * work, collecting the workout flow, or a delayed exit check. Kind 2 wraps kind 1, so the flow is
 * collected only while the view is started.
 */
package app.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.selection.TextActionCoroutine
import app.ui.text.SuspendActionLambda
import app.workout4.WorkoutActionViewModel
import kotlinx.coroutines.delay
import life.enerjoy.justfit.feature.heart.HeartResultFragment

class HeartResultCoroutine(
    private val fragment: HeartResultFragment,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // repeatOnLifecycle restarts the block each time the view reaches STARTED and
                // cancels it on stop. It returns only once the lifecycle is destroyed.
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    TextActionCoroutine(fragment, 2).invokeSuspend()
                }
            }

            1 -> {
                (fragment.stateViewModel.value as WorkoutActionViewModel)
                    .workoutFlow(fragment.workoutViewModel.workout, fragment.workoutViewModel.workoutId)
                    .collect(SuspendActionLambda(fragment, 2))
            }

            2 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    HeartResultCoroutine(fragment, 1).run()
                }
            }

            else -> {
                delay(500L)
                if (fragment.resultViewModel.dialogShown.value == true) {
                    fragment.leaveSuccessPage()
                }
            }
        }
    }
}
