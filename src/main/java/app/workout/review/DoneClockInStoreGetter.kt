/*
 * Supplies a value from the activity hosting a WorkoutDoneClockInFragment: type 0 yields its
 * viewModelStore, type 1 its default creation extras, and any other type its default factory.
 */
package app.workout.review

import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneClockInFragment

class DoneClockInStoreGetter(
    private val hostFragment: WorkoutDoneClockInFragment,
    private val requestType: Int
) : () -> Any {
    override fun invoke(): Any {
        return if (requestType == 0) hostFragment.requireActivity().viewModelStore else if (requestType == 1) hostFragment.requireActivity().defaultViewModelCreationExtras else hostFragment.requireActivity().defaultViewModelProviderFactory
    }
}
