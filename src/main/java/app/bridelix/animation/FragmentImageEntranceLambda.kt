/*
 * Configures the image entrance animator to run for 367 ms, starting at the fragment's base delay
 * with no added offset. Variant 0 animates scale and ends with a scale bounce. Any other variant
 * animates rotation and ends with a rotate-back. Both follow-ups are chained through
 * BrideLixAnimatorListener.
 */
package app.bridelix.animation

import android.animation.ValueAnimator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import life.enerjoy.justfit.lanvafen.bridelix.BrideLixDoneFragment

/**
 * Fragment image entrance animation lambda
 */
class FragmentImageEntranceLambda(
    val fragment: BrideLixDoneFragment,
    val imageView: ImageView,
    val variant: Int
) : (Any) -> Unit {
    override fun invoke(animatorObj: Any) {
        (animatorObj as ValueAnimator).apply {
            duration = 367
            startDelay = fragment.delayMs
            when (variant) {
                0 -> {
                    interpolator = PathInterpolator(0.32f, 0.68f, 0.60f, 1.0f)
                    addUpdateListener(ImageAnimUpdateListener(imageView, 2))
                    addListener(BrideLixAnimatorListener(fragment, imageView, 0))
                }
                else -> {
                    interpolator = PathInterpolator(0.36f, 0.66f, 0.7f, 0.94f)
                    addUpdateListener(ImageAnimUpdateListener(imageView, 3))
                    addListener(BrideLixAnimatorListener(fragment, imageView, 1))
                }
            }
        }
    }
}
