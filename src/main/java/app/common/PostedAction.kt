package app.common

import app.lambdas2.MyPlanFragment
import app.lambdas2.MyPlanUiState

/**
 * A page update posted to a view's queue (MyPlanUpdateHandler kind 3 posts it to the plan list): kind 1 puts the
 * my-plan page's ui state into its list, the state's rows replacing the shown ones.
 */
class PostedAction(@JvmField val kind: Int, @JvmField val fragment: Any?, @JvmField val value: Any?) : Runnable {
    override fun run() {
        val page = fragment as MyPlanFragment
        val state = value as MyPlanUiState
        page.adapter.items = state.planDataList
        page.adapter.notifyDataSetChanged()
    }
}
