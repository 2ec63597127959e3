package Qe

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

/**
 * The update of app.dispatch5.DispatchingSuspendLambda kind 15's 418 ms animation (0 to 1): the label fades out as
 * the button fades in. (Nothing constructs kind 15.)
 */
class LabelButtonFadeListener(@JvmField val label: TextView, @JvmField val button: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        label.alpha = 1.0f - fraction
        button.alpha = fraction
    }
}
