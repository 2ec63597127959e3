package app.ui.workout

import app.workout.Workout

/**
 * The defaults describe the idle state: no workout, not loading, no error.
 */
data class WorkoutListScreenUiState(
    val workout: Workout? = null,
    val isLoading: Boolean = false,
    val throwError: Boolean = false,
)
