/*
 * Row holder for a title; it finds tv_title_text at construction and throws if it is absent.
 */
package profile.ui

import android.view.View
import android.widget.TextView
import life.enerjoy.justfit.R
import recycler.BaseViewHolder

class ProfileTitleViewHolder(itemView: View): BaseViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById<TextView>(R.id.tv_title_text)!!
}
