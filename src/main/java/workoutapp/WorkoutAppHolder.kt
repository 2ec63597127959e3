package workoutapp

/** The workout module's entry that the application hands in at start. */
object WorkoutAppHolder {
    var workoutApp: Any? = null
}
