/*
 * Chains a short settle animation when an image entrance animator ends. Variant 0 scales the image
 * from 1.2 back to 1.0, and any other variant rotates it from 3 back to 0 degrees. Each follow-up
 * runs for 167 ms, starts at once and is added to the fragment's animators list.
 */
package app.bridelix.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import life.enerjoy.justfit.lanvafen.bridelix.BrideLixDoneFragment

/**
 * First Workout Animator Listener
 */
class BrideLixAnimatorListener(
    val fragment: BrideLixDoneFragment,
    val imageView: ImageView,
    val variant: Int
) : Animator.AnimatorListener {
    
    override fun onAnimationStart(animation: Animator) {}
    
    /**
     * Both branches start their follow-up from the end callback, so it begins only once the
     * entrance animator reports its end.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (variant) {
            0 -> {
                // Scale back down from the overshoot
                val bounceValue = ValueAnimator.ofFloat(1.2f, 1.0f)
                bounceValue.duration = 167
                bounceValue.interpolator = PathInterpolator(0.48f, -0.02f, 0.83f, 1.12f)
                // Listener variant 0 applies the value to both scale axes.
                bounceValue.addUpdateListener(ImageAnimUpdateListener(imageView, 0))
                bounceValue.start()
                fragment.animators.add(bounceValue)
            }
            else -> {
                // Rotate back to rest
                val rotateBack = ValueAnimator.ofFloat(3.0f, 0.0f)
                rotateBack.duration = 167
                rotateBack.interpolator = PathInterpolator(0.37f, -0.39f, 0.71f, 1.0f)
                // Listener variant 1 applies the value as rotation.
                rotateBack.addUpdateListener(ImageAnimUpdateListener(imageView, 1))
                rotateBack.start()
                fragment.animators.add(rotateBack)
            }
        }
    }
    
    override fun onAnimationCancel(animation: Animator) {}
    
    override fun onAnimationRepeat(animation: Animator) {}
}
