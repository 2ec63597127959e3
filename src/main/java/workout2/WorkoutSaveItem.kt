/*
 * Immutable pairing of an Action with its planned and real exercise durations and its index within
 * the exercise.
 */
package workout2

import app.workout.Action

data class WorkoutSaveItem(
        val action: Action,
        val exerciseTime: Int,
        val realExerciseDuration: Int,
        val actionIndexOfExercise: Int
)
