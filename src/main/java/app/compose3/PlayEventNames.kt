package app.compose3

import app.activities2.WorkoutPlayViewModel
import app.workout.play.WorkoutPlayEvent

/** A player page event (kind 16: the action info opens) handed to the player as its intent (WorkoutPlayEvent.intent). */
fun WorkoutPlayViewModel.onEvent(event: WorkoutPlayEvent) = handleIntent(event.intent)
