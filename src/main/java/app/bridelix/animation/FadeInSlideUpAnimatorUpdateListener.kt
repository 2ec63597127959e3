/*
 * Fades three views in step with a float animator and slides them into place, with variant
 * choosing which views move. The animated value is used directly as alpha and as the remaining
 * share of distance. So 0 means transparent and fully offset, and 1 means opaque and at rest.
 */
package app.bridelix.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/**
 * Update listener for fadeInSlideUp animations
 */
class FadeInSlideUpAnimatorUpdateListener(
    val firstView: View,
    val secondView: View,
    val thirdView: View,
    val distance: Float,
    val variant: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Reorders title, list and button so the button becomes firstView, and fixes the variant at 1.
     */
    constructor(title: TextView, list: RecyclerView, button: MaterialButton, distance: Float) :
        this(button, title, list, distance, 1)
    
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        val value = animation.animatedValue as Float
        when (variant) {
            0 -> {
                firstView.setAlpha(value)
                secondView.setAlpha(value)
                thirdView.setAlpha(value)
                
                // Variant 0 fades all three views but moves only the first two; distance 40 and
                // value 0.25 give a translationY of 30.
                val progress = 1.0f - value
                firstView.translationY = distance * progress
                secondView.translationY = distance * progress
            }
            1 -> {
                secondView.setAlpha(value)
                thirdView.setAlpha(value)
                firstView.setAlpha(value)
                
                // In this variant all three views slide.
                val progress = 1 - value
                secondView.translationY = distance * progress
                thirdView.translationY = distance * progress
                firstView.translationY = distance * progress
            }
            else -> {
                firstView.setAlpha(value)
                secondView.setAlpha(value)
                thirdView.setAlpha(value)
                
                val progress = 1.0f - value
                firstView.translationY = distance * progress
                secondView.translationY = distance * progress
                thirdView.translationY = distance * progress
            }
        }
    }
}
