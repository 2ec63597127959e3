package app.bridelix.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * The done page's two buttons while they fade in (BrideLixAnimationLambda variant 0): they take no taps until the
 * entrance has run, so a tap on a still invisible button does nothing. Kind 0 is the only one the code builds.
 */
class ButtonsAnimatorListener(private val primaryButton: View, private val bottomButton: View, private val kind: Int) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        primaryButton.isEnabled = false
        bottomButton.isEnabled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        primaryButton.isEnabled = true
        bottomButton.isEnabled = true
    }
}
