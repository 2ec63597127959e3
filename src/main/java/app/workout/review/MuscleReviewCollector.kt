/*
 * Collects the session view model's settings state into a StateCollector built with 8, the review
 * panel and the fragment. A nonzero kind wraps this in repeatOnLifecycle(STARTED) on the
 * fragment's view lifecycle owner. Each time the view reaches STARTED, a fresh kind-0 collector
 * starts, and it is cancelled when the view drops below STARTED. Kind 0 collects directly and
 * suspends for as long as collect does.
 */
package app.workout.review

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import collectors.StateCollector
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneBuildMuscleReviewFragment
import kotlinx.coroutines.CoroutineScope
import results.VersionResult as ReviewPanel

class MuscleReviewCollector(
    val kind: Int,
    val fragment: WorkoutDoneBuildMuscleReviewFragment,
    val review: ReviewPanel,
) : suspend (CoroutineScope) -> Unit {

    /** The compiled coroutine form that the page launches: (fragment, review, completion, kind). */
    constructor(fragment: WorkoutDoneBuildMuscleReviewFragment, review: ReviewPanel, completion: Any?, kind: Int) :
        this(kind, fragment, review)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The repeating branch creates a new kind-0 instance on each restart instead of recursing
        // with kind unchanged, which would nest repeatOnLifecycle calls forever.
        if (kind != 0) {
            val lifecycleOwner = fragment.viewLifecycleOwner
            val lifecycleState = Lifecycle.State.STARTED
            lifecycleOwner.repeatOnLifecycle(
                lifecycleState
            ) {
                MuscleReviewCollector(
                    kind = 0,
                    fragment = fragment,
                    review = review,
                ).run()
            }
        } else {
            // The `!!`-free access assumes sessionViewModel is a Lazy whose value can be read once
            // the view exists.
            fragment.sessionViewModel.value.settingsState.collect(
                StateCollector(
                    8,
                    review,
                    fragment,
                ),
            )
        }
    }
}
