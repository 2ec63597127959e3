package app.workout.review

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneBuildMuscleReviewFragment

class ReviewTabSupplier(private val fragment: WorkoutDoneBuildMuscleReviewFragment, private val kind: Int) :
    Lambda<Object>(
        0
    ), Function0<Object> {
    /**
     * Kinds 0, 1 and 2 read from fragment.T(); any other kind returns the fragment itself.
     */
    override fun invoke(): Object = when (kind) {
        0 -> fragment.T().g()
        1 -> fragment.T().e()
        2 -> fragment.T().d()
        else -> fragment
    }
}
