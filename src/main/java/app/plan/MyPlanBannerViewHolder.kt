/*
 * Holds the banner row's six views, found once when the holder is built so binding code reads
 * fields rather than searching the view tree.
 */
package app.plan

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import life.enerjoy.justfit.R
import recycler.BaseViewHolder

/** The plan list's discount banner row: texts, the buy button and the banner's compose view. */
class MyPlanBannerViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Each lookup ends in !!, so an item layout lacking any of these ids fails while the holder is
     * constructed.
     */
    val titleView: TextView = itemView.findViewById<TextView>(R.id.tv_title)!!
    val subtitleView: TextView = itemView.findViewById<TextView>(R.id.tv_subtitle)!!
    val priceView: TextView = itemView.findViewById<TextView>(R.id.tv_price)!!
    val discountView: TextView = itemView.findViewById<TextView>(R.id.tv_discount)!!
    val actionView: View = itemView.findViewById<View>(R.id.action_view)!!
    val composeView: ComposeView = itemView.findViewById<ComposeView>(R.id.compose_view)!!
}
