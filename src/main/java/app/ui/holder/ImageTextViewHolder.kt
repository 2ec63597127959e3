/*
 * Caches a row's image and text views, found once by id; a missing view throws at construction.
 */
package app.ui.holder

import recycler.BaseViewHolder
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class ImageTextViewHolder(itemView: View) : BaseViewHolder(itemView){
    val imageView: ImageView = itemView.findViewById<ImageView>(2131362444)!!
    val textView: TextView = itemView.findViewById<TextView>(2131362902)!!
}
