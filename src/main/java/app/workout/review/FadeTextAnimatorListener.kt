/*
 * Fades and slides two TextViews together from a float ValueAnimator; e.g. offsetPx 40 and value
 * 0.25 give alpha 0.25 and translationY 30, which reaches 0 at value 1.
 */
package app.workout.review

import android.animation.ValueAnimator
import android.widget.TextView

class FadeTextAnimatorListener(
    private val offsetPx: Int,
    private val primaryText: TextView,
    private val secondaryText: TextView
) : ValueAnimator.AnimatorUpdateListener {
    
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        primaryText.alpha = value
        secondaryText.alpha = value
        primaryText.translationY = offsetPx * (1 - value)
        secondaryText.translationY = offsetPx * (1 - value)
    }
}
