/*
 * Moves two text views on each animation frame, which must supply a Float value or the cast
 * throws. Kind 0, which the three-argument constructor picks, fades both views in while sliding
 * them from offset down to 0. Any other kind sets the second view's translationY to the animated
 * value and the first view's to that value minus offset.
 */
package app.workout.review

import android.animation.ValueAnimator
import android.widget.TextView

class TextFadeAnimator(
    private val firstView: TextView,
    private val offset: Float,
    private val secondView: TextView,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    constructor(firstView: TextView, secondView: TextView, offset: Float) :
        this(firstView, offset, secondView, 0)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val floatValue = animator.animatedValue as Float
        when (kind) {
            0 -> {
                firstView.setAlpha(floatValue)
                secondView.setAlpha(floatValue)
                // With value 0.25 and offset 40, both views get alpha 0.25 and translationY 40 ×
                // 0.75 = 30; at value 1 they rest at 0.
                val f = 1 - floatValue
                firstView.setTranslationY(offset * f)
                secondView.setTranslationY(offset * f)
            }
            else -> {
                val f = floatValue - offset
                firstView.setTranslationY(f)
                secondView.setTranslationY(floatValue)
            }
        }
    }
}
