package app.bridelix.animation

import android.animation.ValueAnimator
import android.view.View

/**
 * Fades three views in while they slide up from [offset] to their place, as the animated value runs from 0 to 1 (the
 * muscle-review done page's exercise label, list and button, after its title; TextFadeAnimator kind 0 does the same
 * for two views).
 */
class FadeSlideUpdateListener(
    private val first: View,
    private val second: View,
    private val third: View,
    private val offset: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        for (view in arrayOf(first, second, third)) {
            view.alpha = value
            view.translationY = offset * (1 - value)
        }
    }
}
