package app.screens

import app.workout4.WorkoutSelectViewModel
import kotlinx.coroutines.delay

/**
 * Posts a pending state after 1 s, then posts a slot 1 s later unless a click was emitted within
 * 700 ms. It shares lastEmitMillis with the start action.
 */
suspend fun DebouncedClickCoroutine(tracker: WorkoutSelectViewModel): Any {
    delay(1000L)
    tracker.pendingStates.postValue(Unit)
    delay(1000L)
    val now = System.currentTimeMillis()
    // Emit only if nothing was emitted within the last 700 ms.
    if (kotlin.math.abs(now - tracker.lastEmitMillis) > 700L) {
        tracker.lastEmitMillis = now
        tracker.pendingSlots.postValue(Unit)
    }
    return Unit
}
