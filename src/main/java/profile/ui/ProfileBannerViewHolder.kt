/*
 * Looks up the item's image view and linear container once per holder; the !! makes a layout
 * lacking either id fail at construction.
 */
package profile.ui

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import life.enerjoy.justfit.R

class ProfileBannerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val imageView = itemView.findViewById<ImageView>(R.id.imageView)!!
    val container = itemView.findViewById<LinearLayout>(R.id.container)!!
}
