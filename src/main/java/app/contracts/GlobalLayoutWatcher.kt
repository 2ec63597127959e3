/*
 * Runs the given GuideActionHandler2 on every global layout pass of the tree it is registered on.
 */
package app.contracts

import android.view.View
import android.view.ViewTreeObserver
import blocks.VisibilityBlock
import app.guide4.GuideActionHandler2

class GlobalLayoutWatcher(
    val view: View,
    val checkVisibility: GuideActionHandler2,
    val block: VisibilityBlock
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        checkVisibility.invoke()
    }
}
