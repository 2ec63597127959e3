package app.ui.selection

import app.activities2.ReviewViewModel
import app.coroutine4.EventLiveData

// The heart result page's workout hand-over (TextActionCoroutine kind 2): the plan's workout goes to the session view
// model's event stream, its workoutEvents (the one event stream it has), posted as the player's clicks post.

fun ReviewViewModel.events(): EventLiveData<Any> = workoutEvents

fun EventLiveData<Any>.send(event: Any?) = post(event)
