package app.ui.workout

import kotlin.jvm.internal.Lambda
import life.enerjoy.justfit.feature.workout.ui.main.WorkoutListFragment

// Provider lambdas backed by the host activity, or the fragment itself.
class WorkoutListProviderLambda(
    @JvmField val fragment: WorkoutListFragment,
    @JvmField val index: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Indexes 0 to 2 read from the host activity (view model store, creation extras, factory). Every other index, negatives included, returns the
     * fragment itself.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }

            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }

            else -> {
                return fragment
            }
        }
    }
}
