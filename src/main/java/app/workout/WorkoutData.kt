package app.workout

/**
 * A finished workout as app.background.BackgroundTask records it (its last kind): the workout's id ([sessionToken]),
 * type ([pendingCount]) and round ([stateHolder]), in the places workout.ExerciseData takes them.
 */
class WorkoutData(@JvmField val sessionToken: String, @JvmField val pendingCount: Int, @JvmField val stateHolder: Int)
