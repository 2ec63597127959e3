/*
 * Switches the detect page between its hint and its progress bar, chosen by `kind`. Kind 0 shows
 * the hint and cancels the animation. Kind 1 starts a 30-second progress animation. Any other kind
 * shows the hint only when there is no result, and always cancels the animation. Each `binding!!`
 * throws if the view is already gone.
 */
package app.listener

import animation.ProgressEndListener
import animation.ProgressUpdateListener
import android.animation.ValueAnimator
import android.view.View
import life.enerjoy.justfit.feature.heart.HeartDetectFragment
// The page's binding is the one HeartDetectFragment makes (DetectViewBinding), named HeartDetectBinding here.
import databinding.DetectViewBinding as HeartDetectBinding

class ProgressAnimationTask(
    val fragment: HeartDetectFragment,
    val kind: Int
) : Runnable {
    override fun run() {
        val heartDetectFragment = fragment
        when (kind) {
            0 -> {
                (heartDetectFragment.binding!! as HeartDetectBinding).hintView.visibility = View.VISIBLE
                (heartDetectFragment.binding!! as HeartDetectBinding).progressLayout.visibility = View.GONE
                heartDetectFragment.progressAnimator?.cancel()
            }

            1 -> {
                with(heartDetectFragment) {
                    // The animator starts only while detection is running and `canDetect` is true.
                    // It is stored in `progressAnimator` so kind 0 and the default branch can
                    // cancel it.
                    if (!isDetectionStopped() && canDetect) {
                        (binding!! as HeartDetectBinding).hintView.visibility = View.GONE
                        (binding!! as HeartDetectBinding).progressLayout.visibility = View.VISIBLE
                        // Counts from 0 to the bar's max over 30000 ms; with a max of 100, that is
                        // about 3.3 steps a second.
                        val animator = ValueAnimator.ofInt(0, (binding!! as HeartDetectBinding).progressBar.max)
                        animator.duration = 30000L
                        animator.addUpdateListener(ProgressUpdateListener(this, 2))
                        animator.addListener(ProgressEndListener(this, 1))
                        animator.start()
                        progressAnimator = animator
                    }
                }
            }

            else -> {
                with(heartDetectFragment) {
                    // When a result exists, the progress layout stays as it is; only the animator
                    // is cancelled.
                    if (!hasResult()) {
                        (binding!! as HeartDetectBinding).hintView.visibility = View.VISIBLE
                        (binding!! as HeartDetectBinding).progressLayout.visibility = View.GONE
                    }
                    progressAnimator?.cancel()
                }
            }
        }
    }
}
