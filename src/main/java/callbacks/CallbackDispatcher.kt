package callbacks

import app.lambdas2.MyPlanUiState
import app.lambdas2.PlanTabFragment

/**
 * A list's commit callback (AsyncListDiffer.submitList's Runnable, run once the new list is shown);
 * [kind] picks the list. Kind 20 is the plan tab's (app.dispatch4.TaskDispatcher kind 1: the
 * fragment and the state whose items were submitted).
 */
class CallbackDispatcher(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            20 -> {
                val fragment = first as PlanTabFragment
                val state = second as MyPlanUiState
                // The list is scrolled to the target day once for each new target day
                // (lastPosition starts at -1), after the rows that hold it are shown.
                val target = state.targetDayPosition
                if (target >= 0 && fragment.lastPosition != target) {
                    fragment.lastPosition = target
                    fragment.scrollListener.layoutManager.scrollToPositionWithOffset(target, 0)
                }
            }
        }
    }
}
