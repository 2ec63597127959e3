package app.plan

import android.view.View
import app.databinding.MyPlanDetailHeaderBinding
import recycler.BaseViewHolder

/** One action row of the plan detail page: name, duration and cover. */
class MyPlanDetailHeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = MyPlanDetailHeaderBinding.bind(itemView)
}
