/*
 * Holds a workout detail screen's workout, loading flag and error flag.
 */
package app.workout2

import app.workout.Workout

data class WSWorkoutDetailUiState(
    val workout: Workout? = null,
    val isLoading: Boolean = false,
    val throwError: Boolean = false
)
