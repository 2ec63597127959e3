/*
 * Routes each ValueAnimator frame to one of several targets chosen by kind: a Compose state, an
 * overlay's alpha, a heart-detection progress view, any callback, a fading indicator, a chart, a
 * switch, or a Lottie drawable. The target is held in flag and cast for its kind on every update.
 */
package app.animation2

import android.animation.ValueAnimator
import chart.ProgressChartView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.AsyncUpdates
import databinding.HeartDetectBinding
import indicator.FadingIndicator
import life.enerjoy.justfit.feature.heart.HeartDetectFragment
import life.enerjoy.justfit.view.SwitchIOSButton
import overlay.FadeOverlayController
import androidx.compose.runtime.MutableState

class MultiAnimatorUpdateListener(
    private val flag: Any, private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (flag as MutableState<Int>).value = animation.animatedValue as Int
            1 -> (flag as FadeOverlayController).view.alpha = animation.animatedValue as Float
            2 -> {
                // Skips frames once the fragment's view is gone, because binding is
                // force-unwrapped.
                val it = flag as HeartDetectFragment; if (!it.isViewDestroyed()) {
                (it.binding!! as HeartDetectBinding).progressView.setProgress(animation.animatedValue as Int)
            }
            }
            3 -> (flag as (ValueAnimator) -> Unit).invoke(animation)
            4 -> {
                val indicator = flag as FadingIndicator
                val fraction = animation.animatedValue as Float
                // Scales a fraction from 0 to 1 into paint alpha; for example, 0.5 gives 127.
                indicator.paint.alpha = (255.0f * fraction).toInt()
                indicator.fadeFraction = fraction
            }
            5 -> (flag as ProgressChartView).apply {
                animatedProgress = animation.animatedValue as Float; invalidate(dirtyRect)
            }
            6 -> {
                val it = flag as SwitchIOSButton
                it.animationFraction = animation.animatedFraction
                it.setThumbOffsetParent(animation.animatedValue as Float)
                // Background alpha uses the animated value rather than the fraction, times 255;
                // for example, 0.4 gives 102.
                it.setBgAlpha(((animation.animatedValue as Float) * 255).toInt())
                it.postInvalidate()
            }
            else -> {
                val drawable = flag as LottieDrawable
                // Without an explicit mode the drawable behaves as AUTOMATIC
                if ((drawable.updateMode ?: AsyncUpdates.AUTOMATIC) == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    // Otherwise progress is pushed straight to the root layer, using the
                    // animator's current value.
                    drawable.rootLayer?.setProgress(drawable.animator.absoluteValue())
                }
            }
        }
    }
}
