package app.review2

import android.animation.ValueAnimator

/**
 * The muscle-review done page's session (WorkoutDoneBuildMuscleReviewFragment): the animators its
 * focus-area reveal starts ([first], [animators]; the page cancels them when its view goes) and the
 * body-figure binding they animate ([second]; SuspendActionLambda kind 10 reads both).
 */
class ReportSession(@JvmField val second: Any?) {
    @JvmField
    val animators = ArrayList<ValueAnimator>()

    val first: Any get() = animators
}
