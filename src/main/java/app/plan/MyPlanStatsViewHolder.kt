package app.plan

import android.view.View
import app.databinding.MyPlanStatsItemBinding
import recycler.BaseViewHolder

/** The plan detail page's header row: day, duration, calories and cover. */
class MyPlanStatsViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = MyPlanStatsItemBinding.bind(itemView)
}
