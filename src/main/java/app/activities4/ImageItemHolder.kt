/*
 * View holder that binds the image row layout once and keeps the item view's context.
 */
package app.activities4

import android.content.Context
import android.view.View
import app.activities4.databinding.ItemImageBinding
import recycler.BaseViewHolder

class ImageItemHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding: ItemImageBinding = ItemImageBinding.bind(itemView)
    val context: Context = itemView.context
}
