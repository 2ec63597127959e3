package app.workout2

import app.workout.Workout

/**
 * The workout detail state in the compiled default-argument form LoadWorkoutCoroutine builds it in: a set bit of
 * [defaults] leaves that argument at its default (1 workout, 2 isLoading, 4 throwError); a throwError that is given is
 * an error, true.
 */
fun WorkoutDetailUiState(defaults: Int, workout: Workout?): WSWorkoutDetailUiState =
    WSWorkoutDetailUiState(if (defaults and 1 == 0) workout else null, false, defaults and 4 == 0)
