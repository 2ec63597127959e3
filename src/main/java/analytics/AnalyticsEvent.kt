package analytics

import app.form2.SubmitStatus

/**
 * One event of the tracking SDK: a named event with its value (AppCore.trackEvent, the session
 * controller's program events; the last argument is the compiled call's kind), or a session's
 * submission (its context and config, with its options' status).
 */
class AnalyticsEvent(
    var context: Any?,
    val name: String?,
    val value: Any?,
    val kind: Int,
) {
    @JvmField var config: Any? = null
    val options = Options()

    constructor(context: Any?, config: Any?) : this(context, null, null, 0) {
        this.config = config
    }

    /**
     * The SDK sync's data loader (ServiceBootstrap's kind 21): [first] the trackers' preference store, [config] the
     * session repository, [queue] the action queue that MessagingHandler sends with each request.
     */
    constructor(store: Any?, config: Any?, queue: Any?, kind: Int) : this(store, null, queue, kind) {
        this.config = config
    }

    val first: Any?
        get() = context

    @JvmField val queue: Any? = value

    /** The event's value (app.dispatch4.TaskDispatcher kind 0 reads it before dispatching the event). */
    val payload: Any?
        get() = value

    class Options {
        var status: SubmitStatus? = null
    }
}
