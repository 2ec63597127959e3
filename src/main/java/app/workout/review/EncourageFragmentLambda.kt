package app.workout.review

import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneEncourageFragment

/**
 * Kinds 0–2 return the activity's view-model store, creation extras and factory. Any other kind returns the fragment itself.
 */
class EncourageFragmentLambda(
    private val fragment: WorkoutDoneEncourageFragment,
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
