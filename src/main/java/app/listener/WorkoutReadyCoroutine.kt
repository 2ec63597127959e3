/*
 * Collects the workout flow for the current number and slug only while the view lifecycle is at
 * least STARTED, restarting each time it returns to STARTED.
 */
package app.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import life.enerjoy.justfit.feature.heart.WorkoutReadyFragment

suspend fun WorkoutReadyFragment.collectWorkoutFlowWhenStarted() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        workoutSessionViewModel.workoutFlow(
            workoutViewModel.workoutNumber,
            workoutViewModel.workoutSlug
        ).collect(ActionCollector(this@collectWorkoutFlowWhenStarted, 3))
    }
}
