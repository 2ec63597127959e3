/*
 * View holder that binds the simple row layout once, at construction.
 */
package app.activities4

import android.view.View
import app.activities4.databinding.ItemSimpleBinding
import recycler.BaseViewHolder

class SimpleItemHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding: ItemSimpleBinding = ItemSimpleBinding.bind(itemView)
}
