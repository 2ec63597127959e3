package tracker

import analytics.AnalyticsEvent
import java.util.concurrent.CopyOnWriteArrayList
import session.SessionIds
import tracking.TrackingComponents

/**
 * The tracking SDK's client: the channel that events go to, and the session that the app's first
 * started activity opens and its last stop closes.
 */
class Tracker {
    private val channel = Channel()

    fun channel(): Channel? = channel

    /** Opens a session (the app came to the foreground). */
    fun startSession(): String = SessionIds.start()

    /** Records that the session started. */
    fun onSessionStarted() {
        channel.send(AnalyticsEvent(SessionIds.current(), "session_start", null, 0))
    }

    /** Records the session's end after [durationMillis] and closes it. */
    fun endSession(durationMillis: Long) {
        channel.send(AnalyticsEvent(SessionIds.current(), "session_end", durationMillis, 0))
        SessionIds.end()
    }

    /** The events of this run, in the order sent; nothing is taken while tracking is switched off. */
    class Channel {
        val events = CopyOnWriteArrayList<AnalyticsEvent>()

        fun send(event: AnalyticsEvent) {
            if (TrackingComponents.trackingEnabled) events.add(event)
        }
    }
}
