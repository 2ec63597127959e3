package app.plan

import android.view.View
import app.databinding.MyPlanHeaderItemBinding
import recycler.BaseViewHolder

/** The plan detail page's round title row. */
class MyPlanHeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = MyPlanHeaderItemBinding.bind(itemView)
}
