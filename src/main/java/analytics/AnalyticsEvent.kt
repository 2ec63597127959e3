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
    var config: Any? = null
    val options = Options()

    constructor(context: Any?, config: Any?) : this(context, null, null, 0) {
        this.config = config
    }

    class Options {
        var status: SubmitStatus? = null
    }
}
