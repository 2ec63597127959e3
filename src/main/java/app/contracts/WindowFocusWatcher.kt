/*
 * On focus changes, reports to the VisibilityBlock only when the value from a_2.r differs from the
 * one cached in a view tag.
 */
package app.contracts

import android.view.View
import android.view.ViewTreeObserver
import blocks.VisibilityBlock

class WindowFocusWatcher(
    val view: View,
    val block: VisibilityBlock
) : ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // the tag holds the visibility last reported to the block
        val lastVisible = view.getTag(639563229) as? Boolean
        val visible = android.support.v4.media.session.a_2.r(view)
        if (hasFocus) {
            // With no tag yet, lastVisible is null, so the first focus gain reports any non-null
            // result. Losing focus reports false only when true was the last value reported.
            if (lastVisible != visible) {
                block.invoke(view, visible)
                view.setTag(639563229, visible)
                return
            }
        } else if (lastVisible == true) {
            block.invoke(view, false)
            view.setTag(639563229, false)
        }
    }
}
