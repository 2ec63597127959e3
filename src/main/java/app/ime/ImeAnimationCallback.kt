/*
 * Forwards the keyboard's animated height to the session's content slot on every frame of an IME
 * insets animation. It pairs that height with the navigation-bar bottom inset captured when the
 * previous animation ended, passing true as the third argument.
 */
package app.ime

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import app.review2.ReportSession

class ImeAnimationCallback(
    private val holder: ReportSession
) : WindowInsetsAnimationCompat.Callback(1) {
    /**
     * Navigation-bar bottom inset recorded by onEnd; stays 0 until the first animation finishes,
     * so the first animation's frames report 0 here.
     */
    private var insetsBottom: Int = 0

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // Trigger: Get current IME height during animation
        val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        // Trigger: Update ContentSlot with IME height
        val contentSlot = holder.slot
        // Called on each progress frame with the interpolated IME bottom inset, e.g. 0 rising to
        // the full keyboard height while it slides in.
        contentSlot.onInsetsChanged(imeHeight, insetsBottom, true)
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // 同步最终状态到 insetsBottom
        val rootView = holder.view
        val rootInsets = ViewCompat.getRootWindowInsets(rootView)
        if (rootInsets != null) {
            rootInsets.isVisible(WindowInsetsCompat.Type.ime())
            // Only updated when root insets exist; if the view has none, the previous value is
            // kept for the next animation.
            insetsBottom = rootInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        }
    }
}
