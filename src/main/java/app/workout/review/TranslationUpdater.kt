/*
 * On each animation frame, sets a ConstraintLayout's translationY to offset times the frame's
 * Float value, so value 0.5 with offset 100 gives 50.
 */
package app.workout.review

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

class TranslationUpdater(private val layout: ConstraintLayout, private val offset: Float, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
        val floatValue = animator.animatedValue as Float
        val f = offset * floatValue
        layout.translationY = f
    }
}
