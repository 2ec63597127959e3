/*
 * Holder for an account row that keeps its title text view, found by id at construction.
 */
package app.settings3

import life.enerjoy.justfit.R
import android.view.View
import android.widget.TextView
import recycler.BaseViewHolder

class AccountItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val titleText: TextView = itemView.requireViewById(R.id.tv_title)
}
