/*
 * Copies the animator's float onto a view's scale: mode 0 scales views.second, and any other mode
 * scales views.first.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.widget.TextView
import app.callbacks.AnimatedViews

class ScaleAnimationListener(
    private val views: AnimatedViews,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val s = animation.animatedValue as Float
                (views.second as TextView).apply { scaleX = s; scaleY = s }
            }

            else -> {
                // Alpha is set to 1 on every frame, so this mode always shows views.first fully
                // opaque.
                val s = animation.animatedValue as Float
                (views.first as TextView).apply { scaleX = s; scaleY = s; alpha = 1f }
            }
        }
    }
}
