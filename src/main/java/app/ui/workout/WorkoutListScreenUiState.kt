package app.ui.workout

import app.workout.Workout

/**
 * The defaults describe the idle state: no workout, not loading, no error.
 */
data class WorkoutListScreenUiState(
    val workout: Workout? = null,
    val isLoading: Boolean = false,
    val throwError: Boolean = false,
) {
    /**
     * The compiled default-argument form (app.workout2.LoadWorkoutCoroutine): a set bit of [defaults] leaves that
     * argument at its default (1 workout, 2 isLoading, 4 throwError); a throwError that is given is an error, true.
     */
    constructor(defaults: Int, workout: Workout?) :
        this(if (defaults and 1 == 0) workout else null, false, defaults and 4 == 0)
}
