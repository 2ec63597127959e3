package app.ime

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.review2.ReportSession
import kotlin.jvm.internal.Ref

/**
 * Listener for root view layout changes.
 * Calculates the visible height to detect keyboard appearance.
 */
class KeyboardVisibilityListener(
    private val container: FrameLayout,
    private val visibleFrame: Rect,
    private val holder: ReportSession,
    private val screenHeight: Int,
    private val state: Ref.IntRef
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Trigger: Root layout change
        container.getWindowVisibleDisplayFrame(visibleFrame)

        val view = holder.view
        val rootInsets = ViewCompat.getRootWindowInsets(view)

        var navBarHeight = 0
        var statusBarHeight = 0

        // Trigger: Extract insets for height calculation
        if (rootInsets != null) {
            navBarHeight = rootInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            statusBarHeight = rootInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        }

        val hiddenHeight = holder.view.height - visibleFrame.height()

        // Only a gap above one fifth of the screen counts as a keyboard. Smaller gaps, such as
        // system bars, give 0. For example, on a 2000 px screen the threshold is 400, so a hidden
        // height of 900 minus an 80 px status bar gives 820.
        val keyboardHeight = if (hiddenHeight > screenHeight / 5) {
            hiddenHeight - statusBarHeight
        } else {
            0
        }

        // Layout passes repeat often, so the slot is told only when the height changes. state
        // keeps the last reported height between calls.
        if (state.element != keyboardHeight) {
            // Trigger: Notify ContentSlot that keyboard visibility changed
            state.element = keyboardHeight
            (holder.slot).onInsetsChanged(keyboardHeight, navBarHeight, false)
        }
    }
}
