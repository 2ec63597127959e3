/*
 * Adjusts a RecyclerView LinearSmoothScroller by mode. Mode 0 removes deceleration time. Mode 1
 * caps scroll time, uses a density-based speed and takes its final move from a PagerSnapHelper.
 * Mode 2 sets speed by target distance and lines up the target's centre with the container's.
 * owner must match the mode, since each mode casts it and a mismatch throws ClassCastException.
 */
package scroll

import androidx.recyclerview.widget.RecyclerView.SmoothScroller.Action
import motion.changed
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView.State
import androidx.recyclerview.widget.PagerSnapHelper

import android.content.Context
import android.util.DisplayMetrics
import android.view.View

import life.enerjoy.core.widget.banner.provider.ScrollDurationManger
import life.enerjoy.justfit.view.recyclerview.LinearCenterLayoutManager

class ConfigurableSmoothScroller(
    val owner: Any,
    context: Context,
    val mode: Int
) : LinearSmoothScroller(context) {
    companion object {
        private const val MODE_DURATION_MANAGER = 0
        private const val MODE_SNAP = 1
        private const val MODE_CENTER = 2
    }

    /**
     * Passing a LinearCenterLayoutManager selects centre mode; the mode constants are private, so
     * other modes need the raw number in the primary constructor.
     */
    constructor(owner: LinearCenterLayoutManager, context: Context)
            : this(owner, context, MODE_CENTER)

    override fun calculateTimeForDeceleration(dx: Int): Int {
        return when (mode) {
            MODE_DURATION_MANAGER -> {
                // a ScrollDurationManger owner always yields no deceleration time
                owner as ScrollDurationManger
                0
            }
            else -> super.calculateTimeForDeceleration(dx)
        }
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        return when (mode) {
            MODE_SNAP -> {
                val ref = 100
                val default = super.calculateTimeForScrolling(dx)
                // Caps scroll time at 100 ms: a 300 ms default becomes 100, while 40 stays 40.
                Math.min(ref, default)
            }
            else -> super.calculateTimeForScrolling(dx)
        }
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return when (mode) {
            MODE_SNAP -> {
                // At 400 dpi this gives 0.25 ms per pixel, whatever the distance.
                100.0f / displayMetrics.densityDpi.toFloat()
            }
            MODE_CENTER -> {
                owner as LinearCenterLayoutManager
                // Farther targets scroll faster: target 4 at 400 dpi gives 0.25. Target 0 is
                // treated as target 1.
                val speedPerPixel = 400.0f / Math.max(Math.abs(targetPosition), 1).toFloat() / displayMetrics.densityDpi.toFloat()
                speedPerPixel
            }
            else -> super.calculateSpeedPerPixel(displayMetrics)
        }
    }

    override fun onTargetFound(targetView: View, state: State, action: Action) {
        when (mode) {
            MODE_SNAP -> {
                val owner = owner as PagerSnapHelper
                val layoutManager = this.layoutManager
                // Both !! need the scroller attached to a layout manager and the helper to return
                // distances; otherwise a NullPointerException is thrown.
                val snapDistances = owner.calculateDistanceToFinalSnap(layoutManager!!, targetView)!!

                val dx = snapDistances[0]
                val dy = snapDistances[1]

                val maxDistance = Math.max(Math.abs(dx), Math.abs(dy))
                // The larger axis distance sets the time, through super's deceleration path, which
                // in this mode builds on the capped scroll time above.
                val duration = calculateTimeForDeceleration(maxDistance)

                // A zero distance yields zero time, which leaves action untouched, so no extra
                // move is queued.
                if (duration > 0) {
                    action.dx = dx
                    action.dy = dy
                    action.duration = duration
                    action.interpolator = this.mDecelerateInterpolator
                    action.changed = true
                }
            }
            else -> super.onTargetFound(targetView, state, action)
        }
    }

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        return when (mode) {
            // With a box from 0 to 100 and a view from 20 to 40, the result is 50 minus 30, so 20;
            // integer division drops half pixels.
            MODE_CENTER -> {
                // offset that moves the view's centre onto the container's centre
                boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
            }
            else -> super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
        }
    }
}
