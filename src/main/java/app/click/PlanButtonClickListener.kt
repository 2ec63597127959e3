package app.click

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.lambdas2.MyPlanFragment
import plan.detail.ui.UiStateCopier

/**
 * The my-plan page's back-to-day button (MyPlanUpdateHandler binds kind 1 with the button's state): a tap
 * scrolls the plan list back to the target day's row.
 */
class PlanButtonClickListener(
    @JvmField val kind: Int,
    @JvmField val fragment: MyPlanFragment,
    @JvmField val state: UiStateCopier,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val layoutManager = fragment.binding.recyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(state.targetPosition, 0)
    }
}
