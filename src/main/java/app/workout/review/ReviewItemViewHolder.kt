/*
 * Holds a list row's title text view and icon image view, each looked up once by resource id.
 */
package app.workout.review

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import recycler.BaseViewHolder

class ReviewItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val titleView: TextView = itemView.requireViewById(2131362871)
    val iconView: ImageView = itemView.requireViewById(2131362423)
}
