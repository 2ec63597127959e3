/*
 * Writes each frame of a ValueAnimator into a TextView as text. All three kinds do the same thing;
 * kind only tells apart the three parts of CounterAnimator.
 */
package app.activities3

import android.animation.ValueAnimator
import android.widget.TextView

class CounterUpdateListener(
    val timeView: TextView,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                // The cast needs an animator built with ofInt.
                timeView.text = (animator.animatedValue as Int).toString()
                return
            }
            1 -> {
                timeView.text = (animator.animatedValue as Int).toString()
                return
            }
            else -> {
                timeView.text = (animator.animatedValue as Int).toString()
                return
            }
        }
    }
}
