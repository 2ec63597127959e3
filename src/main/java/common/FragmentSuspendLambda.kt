package common

import androidx.fragment.app.Fragment
import app.workout.review.WorkoutDoneSuspendLambda2
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment

/**
 * A fragment's lifecycle-bound block by kind, as repeatOnLifecycle runs it. 16 (WorkoutDoneSuspendLambda2 variant 0): the
 * done page's workout flow collected into the callback, the same collection its variant 1 does (that variant is
 * what the lambda's other branch runs under the same STARTED state).
 */
class FragmentSuspendLambda(
    private val owner: Fragment,
    private val callback: Function1<Any?, Unit>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            16 -> WorkoutDoneSuspendLambda2(owner as WorkoutDoneFragment, callback, 1).invoke(scope)
        }
    }
}
