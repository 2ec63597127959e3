/*
 * Holder for a settings row with title, value text and divider views. requireViewById throws at
 * construction if the layout lacks any of these ids.
 */
package app.settings3

import life.enerjoy.justfit.R
import android.view.View
import android.widget.TextView
import recycler.BaseViewHolder

class SettingsItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
     val titleText: TextView = itemView.requireViewById(R.id.tv_title)
     val valueText: TextView = itemView.requireViewById(R.id.tv_value)
     val divider: View = itemView.requireViewById(R.id.divider)
}
