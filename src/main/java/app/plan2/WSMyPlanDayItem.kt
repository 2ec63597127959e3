/*
 * Immutable value for one plan day: its number, finished and current flags, and an optional
 * workout or picture.
 */
package app.plan2

import app.workout.Workout

data class MyPlanDayItem(
    val isFinished: Boolean,
    val isCurrent: Boolean,
    val dayNumber: Int,
    val workout: Workout?,
    val externalPicture: String?
)
