package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.listener.ProgressAnimationTask
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.heart.HeartDetectFragment
import life.enerjoy.justfit.feature.heart.HeartResultFragment

/**
 * The end listener of the heart-rate page's 30 s measuring bar (app.listener.ProgressAnimationTask kind 1 adds it
 * with kind 1). When the bar has run out in front with a measured rate, the page opens the result page with the rate
 * it shows (KEY_BPM) and its own KEY_FROM; else (no rate, or the bar stopped) ProgressAnimationTask's
 * last kind puts the hint back unless a rate was measured, as its pause does.
 */
class ProgressEndListener(val fragment: HeartDetectFragment, val kind: Int) : AnimatorListenerAdapter() {
    /** The bar was stopped (the page's pause, or the finger off the lens: TaggedWrapper.stopDetection), not run out. */
    var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (fragment.view != null && !cancelled && fragment.hasResult() && fragment.canDetect) {
            fragment.findNavController().navigate(R.id.action_heartDetectFragment_to_heartResultFragment, bundleOf(
                HeartResultFragment.KEY_BPM to fragment.binding.rateText.text.toString().toInt(),
                HeartResultFragment.KEY_FROM to fragment.lazyState.value))
        } else if (fragment.view != null) {
            ProgressAnimationTask(fragment, 2).run()
        }
    }
}
