/*
 * Pairs a selected day and workout with a target day, its workout and a finished flag.
 */
package plan

import app.workout.Workout

data class PlanWorkout(
    val selectDayNumber: Int,
    val selectWorkout: Workout?,
    val targetDayNumber: Int,
    val targetWorkout: Workout?,
    val targetFinished: Boolean
)
