package app.workout.review

import life.enerjoy.justfit.feature.workout.ui.PostWorkoutFeedbackQuestionFragment

/**
 * Kinds 0, 1 and 2 return values from T(). Every other kind returns the question fragment.
 */
class FeedbackQuestionFragmentLambda(
    private val fragment: PostWorkoutFeedbackQuestionFragment,
    private val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? =
        when (kind) {
            0 -> fragment.T().g()
            1 -> fragment.T().e()
            2 -> fragment.T().d()
            else -> fragment
        }
}
