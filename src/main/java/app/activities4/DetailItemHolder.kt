/*
 * View holder that binds the activity detail row layout once, when the holder is created.
 */
package app.activities4

import android.view.View
import app.activities4.databinding.ItemActivitiesDetailBinding
import recycler.BaseViewHolder

class DetailItemHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding: ItemActivitiesDetailBinding = ItemActivitiesDetailBinding.bind(itemView)

    init {
        itemView.context
    }
}
