/*
 * Holds a row's ComposeView, looked up by id when the holder is built; if the view is missing,
 * construction throws.
 */
package profile.ui

import android.view.View
import androidx.compose.ui.platform.ComposeView
import life.enerjoy.justfit.R
import recycler.BaseViewHolder

class ComposeViewHolder(itemView: View):BaseViewHolder(itemView) {
    val composeView : ComposeView = itemView.findViewById<ComposeView>(R.id.compose_view)!!
}
