/*
 * Copies a ValueAnimator's current value onto the alpha of every view in the list, so one animator
 * fades several ImageViews together.
 */
package app.beat

import android.animation.ValueAnimator
import android.widget.ImageView

class AlphaAnimationListener(private val mode: Int, private val views: ArrayList<*>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val value = animation.animatedValue as Float
                // Each element is cast to ImageView and the animated value to Float, so the list
                // must hold only ImageViews and the animator must emit Floats.
                views.forEach { (it as ImageView).alpha = value }
            }
            1 -> {
                val value = animation.animatedValue as Float
                views.forEach { (it as ImageView).alpha = value }
            }
            else -> {
                val value = animation.animatedValue as Float
                views.forEach { (it as ImageView).alpha = value }
            }
        }
    }
}
