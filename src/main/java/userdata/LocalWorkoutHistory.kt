package userdata

/** This device's workout history: the days a workout was finished here (the done page's save records them). */
object LocalWorkoutHistory {
    @JvmField
    val workoutDays = WorkoutDays("local_workout_history")
}
