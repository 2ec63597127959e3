/*
 * Runs as a coroutine body for the plan-detail fragment, and the index picks the job. Index 0
 * makes the next button clickable again after a half-second pause. Any other index collects the
 * plan manager's state flow into a SuspendActionLambda.
 */
package app.lambdas2

import app.myplan.MyPlanManager
import app.ui.text.SuspendActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import life.enerjoy.justfit.feature.myplan.MyPlanDetailFragment

class ClickEnablerCoroutine(val fragment: MyPlanDetailFragment, val index: Int) : suspend (CoroutineScope) -> Unit {
    /** The callers' form (fragment, continuation, index): a new coroutine starts with no continuation. */
    constructor(fragment: MyPlanDetailFragment, continuation: kotlin.coroutines.Continuation<*>?, index: Int) : this(fragment, index)

    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                // delay suspends rather than blocks, so it is cancelled along with the scope that
                // runs this body.
                delay(500)
                fragment.binding.nextButton.isClickable = true
            }
            else -> MyPlanManager.stateFlow.collect(SuspendActionLambda(fragment, 6))
        }
    }
}
