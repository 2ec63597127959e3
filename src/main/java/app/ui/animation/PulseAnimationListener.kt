/*
 * Maps an animator's float value onto the scale and alpha of views.first on each frame. The value
 * runs through phases at fixed fractions: grow in, then hold, then fade out. The expanded flag
 * decides whether the view also grows to about 1.68 while it fades, or fades at its normal size.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.widget.TextView
import app.callbacks.AnimatedViews
import app.util9.smoothStep

class PulseAnimationListener(
    private val expanded: Boolean, private val views: AnimatedViews,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires a float animator; any other value type throws ClassCastException.
        val t = animation.animatedValue as Float
        val (scale, alpha) = when {
            // Phase 1: expand from start (0 ~ 0.20)
            t < 0.20f -> {
                // p rescales 0 to 0.20 into 0 to 1. An eased value of 1 gives scale 1.0 and alpha
                // 1, which matches the hold phase.
                val p = t / 0.20f
                val eased = p.smoothStep()
                ScaleAndAlpha(0.45f + eased * 0.55f, eased)
            }
            // Phase 2: hold at normal size (0.20 ~ 0.55)
            t < 0.55f -> ScaleAndAlpha(1.0f, 1.0f)
            // Phase 3a: continue expanding (0.55 ~ 0.90)
            expanded && t < 0.90f -> {
                // 0.35 is the width of the 0.55 to 0.90 window.
                val p = (t - 0.55f) / 0.35f
                val eased = p.smoothStep()
                // At eased = 1 the scale is 1.0 + 0.68, about 1.68, and alpha is 0, the same as
                // the next branch, so there is no jump.
                ScaleAndAlpha(1.0f + eased * 0.67999995f, 1f - eased)
            }
            // Phase 3b: expanded to final size (0.90 ~ 1.0)
            expanded -> ScaleAndAlpha(1.68f, 0.0f)
            // No-expand: fade at normal size (0.55 ~ 0.75)
            t < 0.75f -> {
                val p = (t - 0.55f) / 0.20f
                val eased = p.smoothStep()
                ScaleAndAlpha(1.0f, 1f - eased)
            }
            // Faded out (0.75 ~ 1.0)
            else -> ScaleAndAlpha(1.0f, 0.0f)
        }

        (views.first as TextView).apply {
            // The same scale goes on both axes, so the view keeps its proportions.
            scaleX = scale; scaleY = scale; this.alpha = alpha
        }
    }
}
