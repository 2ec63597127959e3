/*
 * Runs in two stages. Any kind other than 0 passes the fragment's view lifecycle owner,
 * Lifecycle.State.STARTED and a new kind-0 instance to androidx.lifecycle.a0_2.m. Kind 0 collects
 * the review ViewModel's profileState flow into a StepCollector built with 9, uiState and the
 * fragment.
 */
package app.workout.review

import androidx.lifecycle.*

import app.ui.selection.StepCollector
import androidx.lifecycle.Lifecycle
import kotlin.KotlinNothingValueException
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneLossWeightReviewFragment

class WorkoutDoneReviewCoroutine(
    private val fragment: WorkoutDoneLossWeightReviewFragment,
    private val uiState: VersionResult,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                collectReviewFlow()
                // Reached only if the collection returns normally.
                throw KotlinNothingValueException()
            }
            else -> {
                val owner = fragment.getViewLifecycleOwner()
                androidx.lifecycle.a0_2.m(owner, Lifecycle.State.STARTED, WorkoutDoneReviewCoroutine(fragment, uiState, 0))
            }
        }
    }

    private suspend fun collectReviewFlow() {
        // reviewViewModel.value must be a ProfileViewModel, or the cast throws.
        val flow = (fragment.reviewViewModel.value as ProfileViewModel).profileState.a
        val collector = StepCollector(9, uiState, fragment)
        flow.b(collector)
    }
}
