package tracker

import analytics.AnalyticsEvent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import session.SessionIds
import tracking.TrackingComponents

/**
 * Stand-in for the tracking SDK's client (its experiment server is not to be had): the channel that events go to,
 * and the session that the app's first started activity opens and its last stop closes.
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

    /**
     * The experiments (issues) this client holds by id, whose inputs remote-config reads take; the stand-in
     * has no experiment server, so only a test's own call puts one, and otherwise those reads keep their defaults.
     */
    val issues = ConcurrentHashMap<String, Issue>()

    fun findIssue(issueId: String): Issue? = issues[issueId]

    /** Where user attributes are linked before a refresh; none without the experiment server. */
    fun attributeStore(): AttributeStore? = null

    /** Asks the experiment server for the user's issues again; the stand-in has none to ask. */
    fun refresh() {
    }

    /** An experiment's data and the reader of its inputs (read(data, input key, value type)). */
    class Issue(val issueData: Any?, val valueReader: ValueReader)

    fun interface ValueReader {
        fun read(data: Any?, key: String, type: Class<*>): Any?
    }

    /** The attribute store's config that user attributes are linked into. */
    class AttributeStore(val config: Any?)

    /** The events of this run, in the order sent; nothing is taken while tracking is switched off. */
    class Channel {
        val events = CopyOnWriteArrayList<AnalyticsEvent>()

        fun send(event: AnalyticsEvent) {
            if (TrackingComponents.trackingEnabled) events.add(event)
        }
    }
}
