package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.listener.ProgressAnimationTask
import life.enerjoy.justfit.feature.heart.HeartDetectFragment

/**
 * The end listener of the heart-rate page's 30 s measuring bar (app.listener.ProgressAnimationTask kind 1 adds it
 * with kind 1). READING: when the bar has run out, the page goes back to its hint unless a rate was measured
 * (ProgressAnimationTask's last kind), as its pause does.
 */
class ProgressEndListener(val fragment: HeartDetectFragment, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.view != null) {
            ProgressAnimationTask(fragment, 2).run()
        }
    }
}
