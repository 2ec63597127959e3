/*
 * Binds a progress card's view to its layout once, for reuse by every bind.
 */
package app.activities3

import recycler.BaseViewHolder
import android.view.View
import databinding.ActivitiesEditDetailBinding

class ProgressViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = ActivitiesEditDetailBinding.bind(itemView)
    private val context = itemView.context
}
