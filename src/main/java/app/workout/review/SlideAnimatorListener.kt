/*
 * Applies a ValueAnimator's float fraction to a view. Modes 0 and 1 move it down by fraction times
 * height: 0.25 with height 200 gives 50. Other modes fade and lift a FrameLayout, so the same
 * numbers give alpha 0.25 and an offset of 150.
 */
package app.workout.review

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout

class SlideAnimatorListener(val target: View, val height: Int, val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0, 1 -> {
                val value = animation.getAnimatedValue() as Float * height
                target.setTranslationY(value)
            }
            else -> {
                val value = animation.getAnimatedValue() as Float
                val cardView = target as FrameLayout
                cardView.setAlpha(value)
                cardView.setTranslationY((1f - value) * height)
            }
        }
    }
}
