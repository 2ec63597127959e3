/*
 * Returns a value chosen by variant: the host activity's view model store (0), its default
 * creation extras (1), its default factory (2), or the fragment itself (3 and above).
 */
package app.workout.review

import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment

class WorkoutDoneFragmentSupplier(
    private val fragment: WorkoutDoneFragment,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            // requireActivity throws when the fragment is not attached, so variants 0 to 2 need an
            // attached fragment.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment
            else -> fragment
        }
    }
}
