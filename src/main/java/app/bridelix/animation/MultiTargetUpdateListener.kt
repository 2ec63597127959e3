/*
 * Applies a float animator's value either to one image or to a list of text views.
 */
package app.bridelix.animation

import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView

/**
 * Update listener that animates an image or a list of text views
 */
class MultiTargetUpdateListener(
    val target: Any,
    val distance: Float,
    val variant: Int
) : ValueAnimator.AnimatorUpdateListener {
    
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        
        when (variant) {
            // The image moves by value times distance, so it sits at rest at 0 and is fully offset
            // at 1.
            0, 1 -> (target as ImageView).translationY = value * distance
            else -> {
                val textViews = target as List<*>
                textViews.forEach { item ->
                    val textView = item as TextView
                    textView.alpha = value
                    textView.translationY = (1.0f - value) * distance
                }
            }
        }
    }
}
