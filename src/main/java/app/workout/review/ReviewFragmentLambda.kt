package app.workout.review

import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneLossWeightReviewFragment

class ReviewFragmentLambda(
    private val fragment: WorkoutDoneLossWeightReviewFragment,
    private val type: Int,
) : () -> Any? {
    /**
     * Types 0, 1 and 2 return the activity's view-model store, creation extras and factory; any other type returns the fragment itself.
     */
    override fun invoke(): Any? = when (type) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment
        else -> fragment
    }
}
