// Stand-ins for Media3's DefaultAnalyticsCollector internals (private in the library) that app.sync.pipeline.TaskRunnable
// kinds 3 and 4 run: the collector with its player and media period queue tracker, and the event it sends to its
// listeners. PlayerImpl is the ExoPlayerImpl stand-in of playback.
package player

import android.os.SystemClock
import androidx.media3.common.Timeline
import support.PeriodQueueTracker

typealias PlayerImpl = playback.PlayerImpl

/** The collector: the player it watches, its period queue tracker, and the listeners each sent event reaches. */
class PlayerHost(@JvmField val player: Any?) {
    @JvmField val queueTracker = PeriodQueueTracker(Timeline.Period())
    val listeners = ArrayList<(Long, Int, Any?) -> Unit>()

    val analytics: PlayerHost get() = this
    val analyticsCollector: PlayerHost get() = this

    fun currentEventTime(): Long = SystemClock.elapsedRealtime()

    /** Hands the event (its time, id and the action that tells a listener) to every listener. */
    fun sendEvent(eventTime: Long, eventId: Int, action: Any?) {
        for (listener in ArrayList(listeners)) listener(eventTime, eventId, action)
    }
}

/** A player's listener entry: the player whose collector it sends through. */
class PlayerListenerHolder(@JvmField val player: PlayerHost)
