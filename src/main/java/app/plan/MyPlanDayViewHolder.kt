package app.plan

import android.content.Context
import android.view.View
import app.databinding.MyPlanTodayBinding
import recycler.BaseViewHolder

/** The plan list's today row (MyPlanAdapter's TODAY kind). */
class MyPlanDayViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = MyPlanTodayBinding.bind(itemView)

    val context: Context
        get() = itemView.context
}
