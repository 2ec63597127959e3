/*
 * Returns WorkoutPlayBackFragment's activity viewModelStore for type 0, its creation extras for
 * type 1, and its default factory for any other type.
 */
package app.workout.review

class PlayBackStoreGetter(
    private val hostFragment: WorkoutPlayBackFragment,
    private val requestType: Int
) : () -> Any {
    override fun invoke(): Any {
        return if (requestType == 0) hostFragment.requireActivity().viewModelStore else if (requestType == 1) hostFragment.requireActivity().defaultViewModelCreationExtras else hostFragment.requireActivity().defaultViewModelProviderFactory
    }
}
