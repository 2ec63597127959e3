package app.workout.review

import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneEncourageFragment

/**
 * Kinds 0–2 return results from the fragment's T(). Any other kind returns the fragment itself.
 */
class EncourageFragmentLambda(
    private val fragment: WorkoutDoneEncourageFragment,
    private val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? =
        when (kind) {
            0 -> fragment.T().g()
            1 -> fragment.T().e()
            2 -> fragment.T().d()
            else -> fragment
        }
}
