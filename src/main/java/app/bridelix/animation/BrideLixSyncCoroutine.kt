/*
 * Runs a delayed or background job chosen by kind. The generation field holds a sync generation
 * for kind 0, a wait in seconds for kind 1 and a wait in milliseconds otherwise.
 */
package app.bridelix.animation

import app.api.ServerApi
import app.util.Logger2
import kotlinx.coroutines.delay
import life.enerjoy.justfit.app.track.EventTracker

class HandlerHolder(
    val kind: Int,
    var generation: Long,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // BrideLixAttrs.reset bumped the generation after setAttribute captured it, so
                // nothing is sent.
                if (generation != BrideLixAttrs.syncGeneration) return
                val response = ServerApi.verifyAttributes(mapOf(Pair("first_workout_started", "true")))
                // A failed call is only logged and not retried.
                if (!response) Logger2.d { "Failed to mark first_workout_started in cloud" }
            }
            1 -> {
                // For example, a generation of 30 waits 30,000 ms before clearing the backoff and
                // flushing.
                delay(generation * 1000)
                synchronized(EventTracker.lock) {
                    EventTracker.backedOff = false
                    EventTracker.failureCount = 0
                    Logger2.d { "Event tracking resumed" }
                    EventTracker.flushEvents()
                }
            }
            else -> delay(generation)
        }
    }
}
