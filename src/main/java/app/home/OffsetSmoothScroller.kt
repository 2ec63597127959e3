package app.home

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sqrt

/**
 * Custom SmoothScroller with offset support.
 */
class OffsetSmoothScroller(context: Context, val offset: Int) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Standard ScrollSpeed calculation
        return super.calculateSpeedPerPixel(displayMetrics)
    }

    override fun onTargetFound(
        targetView: View,
        state: RecyclerView.State,
        action: RecyclerView.SmoothScroller.Action
    ) {
        super.onTargetFound(targetView, state, action)

        // Horizontal snap follows the scroll direction, like the parent does
        val vector = mTargetVector
        // Zero snaps to whichever edge needs the least movement when there is no horizontal
        // vector.
        val direction = if (vector != null && vector.x != 0f) {
            if (vector.x > 0f) 1 else -1
        } else {
            0
        }

        val dx = calculateDxToMakeVisible(targetView, direction)
        // Vertically the target snaps to the start, then is shifted further by the offset
        val dy = calculateDyToMakeVisible(targetView, -1)
        // Duration uses the straight-line distance, e.g. dx 30 and dy 40 give 50 pixels.
        val time = calculateTimeForDeceleration(sqrt(((dy + offset) * (dy + offset) + dx * dx).toDouble()).toInt())
        // With zero time, the action set by super is left unchanged.
        if (time > 0) {
            // Signs flip from view movement to scroll delta; a positive offset stops the target
            // that many pixels past the start.
            action.update(-dx, -dy - offset, time, mDecelerateInterpolator)
        }
    }
}
