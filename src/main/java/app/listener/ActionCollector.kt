package app.listener

import app.workout.Workout
import kotlinx.coroutines.flow.FlowCollector
import life.enerjoy.justfit.feature.heart.WorkoutReadyFragment

/**
 * Collector of the ready page's workout flow (collectWorkoutFlowWhenStarted, kind 3): each workout
 * found wires the page's buttons, as the page's own repository lookup does; null leaves them as
 * they are.
 */
class ActionCollector(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val fragment = target as WorkoutReadyFragment
        val workout = value as Workout? ?: return
        fragment.setupPrimaryButton(workout)
        fragment.setupSecondaryButton(workout)
    }
}
