package app.workout.review

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneBuildMuscleReviewFragment

class ReviewTabSupplier(private val fragment: WorkoutDoneBuildMuscleReviewFragment, private val kind: Int) :
    Lambda<Any>(
        0
    ), Function0<Any> {
    /**
     * Kinds 0, 1 and 2 read the activity's view-model store, creation extras and factory; any other kind returns the fragment itself.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
