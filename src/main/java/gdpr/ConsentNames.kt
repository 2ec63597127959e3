package gdpr

import app.workout.Workout

// ConsentClickHandler's names. The plan workout's launch arguments under the names that ConsentClickHandler action 1 reads, as every other
// workout launch fills KEY_WORKOUT_ID/TYPE/NAME/ROUND and KEY_IS_NO_MUSIC from a Workout.

val Workout.workoutId: String get() = id

val Workout.workoutType: Int get() = typeInt

val Workout.workoutName: String get() = name

val Workout.roundsParam: Int get() = specialPlanRounds

/** A special workout plays without music (KEY_IS_NO_MUSIC). */
val Workout.workoutNoName: Boolean get() = isSpecialWorkout

/**
 * AppLogger.log(event, params) as ConsentClickHandler action 1 logs the plan page's start click: an event with its
 * parameters, as the info page's view event goes (app.guide4.AppLogger.logEvent; AppLogger here is the debug log).
 */
fun app.util.Logger2.Companion.log(event: String, params: Map<String, Any?>) = app.guide4.AppLogger.logEvent(event, params)
