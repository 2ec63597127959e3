package app.workout.signal

/** The event that ReviewViewModel.navigationEvents carries when a workout-done page is left: WorkoutActivity then ends the workout. */
object WorkoutEndSignal
