/*
 * Copies each value of a ValueAnimator onto the alpha of the given FrameLayout; the animator must
 * yield Float values, or the cast throws ClassCastException.
 */
package app.lambdas2

import android.animation.ValueAnimator
import android.widget.FrameLayout

class AlphaUpdateListener(
    @JvmField val caller: FrameLayout,
    @JvmField val id: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(p1: ValueAnimator) {
        val t = (p1.animatedValue as Float)
        when(id){
            0->{
                caller.alpha = t
            }
            else->{
                caller.alpha = t
            }
        }
        return
    }
}
