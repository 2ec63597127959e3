/*
 * Applies a float animator's value to an image: variants 0, 2, 4 and 5 set both scale axes so the
 * image scales evenly, and every other variant sets rotation in degrees.
 */
package app.bridelix.animation

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * Update listener for image animations (scale/rotation)
 */
class ImageAnimUpdateListener(
    val imageView: ImageView,
    val variant: Int
) : ValueAnimator.AnimatorUpdateListener {
    
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        when (variant) {
            0, 2, 4, 5 -> imageView.apply {
                scaleX = value
                scaleY = value
            }
            else -> imageView.rotation = value
        }
    }
}
