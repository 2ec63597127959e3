/*
 * Slides the activity's compose view vertically by the animator's current value times the display
 * height; for example a value of 0.5 on a 2000-pixel-high display sets translationY to 1000, and
 * 1.0 moves the view fully below the screen.
 */
package app.workout.review

import android.animation.ValueAnimator
import app.config4.ResourceHelper
import life.enerjoy.justfit.feature.workout.ui.WorkoutActionInfoActivity

class AnimatedTranslationListener(
    private val activity: WorkoutActionInfoActivity,
    private val index: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (index) {
            0 -> {
                val value = animation.animatedValue as Float
                // When composeView is null the update is skipped and nothing moves.
                activity.composeView?.translationY =
                    ResourceHelper.getDisplayHeight() * value
            }
            else -> {
                val value = animation.animatedValue as Float
                activity.composeView?.translationY =
                    ResourceHelper.getDisplayHeight() * value
            }
        }
    }
}
