package app.workout.review

import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneLossWeightReviewFragment

class ReviewFragmentLambda(
    private val fragment: WorkoutDoneLossWeightReviewFragment,
    private val type: Int,
) : () -> Any? {
    /**
     * Types 0, 1 and 2 call g, e and d on T(); any other type returns the fragment itself.
     */
    override fun invoke(): Any? = when (type) {
        0 -> fragment.T().g()
        1 -> fragment.T().e()
        2 -> fragment.T().d()
        3 -> fragment
        else -> fragment
    }
}
