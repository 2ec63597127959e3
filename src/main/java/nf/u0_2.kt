package nf

import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment

/**
 * A done page's action handed to its compiled content (hh.ComposeLambda kind 10): kind 0 is the close icon, which
 * completes the page as "save and continue" does (launchCompletionJob; the back press is swallowed there, so the
 * icon is the way out). The icon's call is not named.
 */
class u0_2(private val fragment: WorkoutDoneFragment, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> fragment.launchCompletionJob()
            else -> throw IllegalStateException("u0_2 kind $kind")
        }
    }
}
