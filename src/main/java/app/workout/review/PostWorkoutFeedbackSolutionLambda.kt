package app.workout.review

import life.enerjoy.justfit.feature.workout.ui.PostWorkoutFeedbackSolutionFragment

/**
 * Kinds 0, 1 and 2 return the activity's view-model store, creation extras and factory. Every other
 * kind returns the solution fragment.
 */
class PostWorkoutFeedbackSolutionLambda(
    private val fragment: PostWorkoutFeedbackSolutionFragment,
    private val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
}
