package app.workout

/**
 * The workout's name as the player's prepare (WorkoutSuspendLambda kind 23) logs it: its plain name (an extension,
 * not a member, since other callers read their own name() extensions as the parrot key).
 */
fun Workout.name(): String = name
