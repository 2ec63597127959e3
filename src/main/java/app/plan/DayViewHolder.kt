/*
 * Keeps the day row's binding, made once when the holder is created.
 */
package app.plan

import android.view.View
import app.databinding.MyPlanDayBinding
import recycler.BaseViewHolder

class DayViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = MyPlanDayBinding.bind(itemView)
}
