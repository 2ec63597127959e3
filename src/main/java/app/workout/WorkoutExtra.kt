package app.workout

import json.JsonName

/**
 * Absent fields mean not a special plan, with one round.
 */
data class WorkoutExtra(
    @JsonName("is_special_plan_workout") val isSpecialPlanWorkout: Boolean = false,
    @JsonName("special_plan_workout_rounds") val specialPlanWorkoutRounds: Int = 1,
)
