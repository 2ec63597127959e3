/*
 * Copies each Float value of a ValueAnimator onto both scaleX and scaleY of the given
 * ConstraintLayout, so it scales evenly on both axes; a value that is not a Float makes the cast
 * throw.
 */
package app.lambdas2

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

class ScaleUpdateListener(
    @JvmField val caller: ConstraintLayout,
    @JvmField val id: Int
)
  : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(p1: ValueAnimator) {
        val t = (p1.animatedValue as Float)
        when(id){
            0->{
                caller.scaleX = t
                caller.scaleY = t
            }
            else->{
                caller.scaleX = t
                caller.scaleY = t
            }
        }
        return
    }
}
