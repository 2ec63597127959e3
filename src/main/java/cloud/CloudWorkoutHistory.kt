package cloud

import userdata.WorkoutDays

/**
 * The signed-in account's workout history: the days the account finished a workout (the done page's share card counts
 * these for a signed-in user). What fills it from the account isn't in the code; it holds what is recorded.
 */
object CloudWorkoutHistory {
    @JvmField
    val workoutDays = WorkoutDays("cloud_workout_history")
}
