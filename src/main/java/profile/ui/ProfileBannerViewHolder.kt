package profile.ui

import H4.j0_2
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import life.enerjoy.justfit.R

/**
 * Only looks up the image and container views and binds no data.
 */
class ProfileBannerViewHolder(itemView: View): j0_2(itemView) {
    val imageView = itemView.findViewById<ImageView>(R.id.imageView)!!
    val container = itemView.findViewById<LinearLayout>(R.id.container)!!
}
