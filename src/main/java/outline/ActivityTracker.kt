package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * The outlines that views clip to. Kind 3 (WorkoutTopProgressView, the player's segmented top progress bar): a pill,
 * the view's bounds with its ends rounded by half its height.
 */
class ActivityTracker(val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
    }
}
