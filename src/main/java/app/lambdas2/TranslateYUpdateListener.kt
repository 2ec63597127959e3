/*
 * Moves the view down by the animated fraction times the display height, using the same formula
 * for every index; for example, a 2000 px display at 0.25 gives 500 px.
 */
package app.lambdas2

import android.animation.ValueAnimator
import androidx.compose.ui.platform.ComposeView
import app.config4.ResourceHelper

class TranslateYUpdateListener(val view: ComposeView, val index: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val startY = ResourceHelper.getDisplayHeight() * (animation.animatedValue as Float)
        view.translationY = startY
    }
}
