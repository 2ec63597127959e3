/*
 * Holds the block row's view binding, bound once to the item view.
 */
package app.plan

import android.view.View
import app.databinding.MyPlanBlockBinding
import recycler.BaseViewHolder

class BlockViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = MyPlanBlockBinding.bind(itemView)
}
