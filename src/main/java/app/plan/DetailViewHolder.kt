/*
 * Holds the detail row's view binding, bound once from its item view.
 */
package app.plan

import android.view.View
import bindings.MyPlanDetailBinding
import recycler.BaseViewHolder

class DetailViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = MyPlanDetailBinding.bind(itemView)
}
