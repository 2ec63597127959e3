/*
 * Holder for a toggle row with title, divider and SwitchView. Each is looked up by id once when
 * the holder is built, and construction throws if any id is missing.
 */
package app.settings3

import life.enerjoy.justfit.R
import android.view.View
import android.widget.TextView
import app.lambda.SwitchView
import recycler.BaseViewHolder

class SwitchItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
     val titleText: TextView = itemView.requireViewById(R.id.tv_title)
     val divider: View = itemView.requireViewById(R.id.divider)
     val switchView: SwitchView = itemView.requireViewById<SwitchView>(R.id.switch_view)
}
