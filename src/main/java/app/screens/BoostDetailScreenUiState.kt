package app.screens

import app.workout.Workout

/**
 * The boost detail page's state (StateViewModel.uiState; boostDetailScreen draws it): which program is shown
 * ([programId], the BoostTraining's program_id), the loaded program ([workout]; null until it has loaded) and whether
 * a load is running.
 */
data class BoostDetailScreenUiState(
    val programId: String? = null,
    val workout: BoostProgram? = null,
    val isLoading: Boolean = false,
) {
    /** StateViewModel's compiled default-argument call `new BoostDetailScreenUiState(null, null, 11)`: no program yet. */
    @Suppress("UNUSED_PARAMETER")
    constructor(programId: String?, workout: BoostProgram?, defaults: Int) : this(programId, workout, false)
}

/** A loaded boost program: the program's Workout, whose sub-workouts the page lists (null when the load failed). */
class BoostProgram(private val program: Workout?) {
    fun getWorkouts(): Workout? = program
}
