/*
 * Holds one row view and binds it to ActivitiesAddItemBinding once, at construction.
 */
package app.activities3

import android.view.View
import databinding.ActivitiesAddItemBinding
import recycler.BaseViewHolder

class ActivityItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding: ActivitiesAddItemBinding = ActivitiesAddItemBinding.bind(itemView)

    init {
        itemView.context
    }
}
