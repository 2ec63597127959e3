package tracking

import analytics.Analytics

/**
 * The outlined event call with no parameters that returns its crash-log line, as compiled code makes it:
 * format(event, "name", event, "event: ", event). The event goes to the app's event log ([argumentName] is the
 * null-checked parameter's name, [label] the event again) and the line is prefix + name.
 */
object EventLogFormatter {
    @JvmStatic
    fun format(event: String, argumentName: String, label: String, prefix: String, name: String): String {
        Analytics.logEvent(event)
        return prefix + name
    }
}
