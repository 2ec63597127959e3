package analytics

import kotlin.coroutines.Continuation

/**
 * The compiled suspend-lambda constructor (arity, completion, kind) under the name that WorkoutComposables' info page
 * remembers as its LaunchedEffect block: TrackLambda(2, null, 8) is StartupCoroutine kind 8, which logs the info page's
 * view event (Workout_Info_Page_Viewed) once per workout id.
 */
@Suppress("UNUSED_PARAMETER")
fun TrackLambda(arity: Int, completion: Continuation<*>?, kind: Int): StartupCoroutine = StartupCoroutine(kind)
