/*
 * Applies a float animator's value to a view: kinds 0 to 6 set alpha, and any other kind sets
 * translationY to the value times the display height, so 0.5 on a 2000-pixel display moves the
 * view 1000 pixels.
 */
package app.subscribe2

import android.animation.ValueAnimator
import android.view.View
import app.config4.ResourceHelper

class FadeAnimationUpdater(
    private val target: View,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6 -> {
                target.alpha = animator.animatedValue as Float
            }
            else -> {
                target.translationY = animator.animatedValue as Float * ResourceHelper.getDisplayHeight()
            }
        }
    }
}
