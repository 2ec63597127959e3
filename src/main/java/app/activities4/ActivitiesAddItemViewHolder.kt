/*
 * Row holder that binds the ActivitiesAddItemBinding views to its item view once, when it is
 * constructed.
 */
package app.activities4

import android.view.View
import recycler.BaseViewHolder
import app.databinding.ActivitiesAddItemBinding

class ActivitiesAddItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding: ActivitiesAddItemBinding = ActivitiesAddItemBinding.bind(itemView)

    init {
        itemView.context
    }
}
