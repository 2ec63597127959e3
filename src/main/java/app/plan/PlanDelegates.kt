package app.plan

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ViewBindingDelegate
import display.DisplayUtils
import recycler.BaseViewHolder

// The plan tab's row delegates under the names that PlanTabFragment registers: a day row and
// today's row are MyPlanAdapter's two kinds (its one-argument constructor and the Byte-marked one).
typealias PlanDayDelegate = MyPlanAdapter

fun PlanTodayDelegate(dayPlanClick: (Any) -> Unit): MyPlanAdapter = MyPlanAdapter(dayPlanClick, 0)

/**
 * The gap row (MyPlanSpaceItem) before a new stage's block: an empty row as high as the plan
 * tab's item spacing (40dp), which shows nothing itself.
 */
class MyPlanSpaceDelegate(length: Int, isController: Boolean) : ViewBindingDelegate(length, isController) {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        BaseViewHolder(Space(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(40))
        })
}
