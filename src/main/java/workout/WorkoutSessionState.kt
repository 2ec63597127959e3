package workout

/** Where the workout session stands: the position of the action on screen. */
data class WorkoutSessionState(val position: Int)
