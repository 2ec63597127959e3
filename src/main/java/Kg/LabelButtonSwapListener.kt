package Kg

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView

/**
 * The start and end of app.dispatch5.DispatchingSuspendLambda kind 15's animation: the button shows when it starts,
 * the label is gone when it ends. (Nothing constructs kind 15.)
 */
class LabelButtonSwapListener(@JvmField val label: TextView, @JvmField val button: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        button.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        label.visibility = View.GONE
    }
}
