package app.common

/**
 * The outlined no-parameter event call as the sign-in page's handlers make it (app.compose.SignInEventHandler):
 * logEvent(event, "name", event, "event: ", event) logs the event and answers its crash-log line, prefix + name
 * (tracking.EventLogFormatter).
 */
object EventLog {
    @JvmStatic
    fun logEvent(event: String, argumentName: String, label: String, prefix: String, name: String): String =
        tracking.EventLogFormatter.format(event, argumentName, label, prefix, name)
}
