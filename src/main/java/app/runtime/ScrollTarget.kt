package app.runtime

import analytics.Analytics

/**
 * The outlined analytics calls under the name app.screens.WorkoutStartAction imports (the same two as
 * M0.d0_2's h and u): the event goes to the app's event log with its parameters.
 */
object ScrollTarget {
    /** Logs the event and returns its debug log line, prefix + name ("event: " + the event's name). */
    @JvmStatic
    fun logEvent(event: String, params: Map<*, Any?>, prefix: String, name: String, argumentName: String): String {
        @Suppress("UNCHECKED_CAST")
        Analytics.logEvent(event, params as Map<String, Any?>)
        return prefix + name
    }

    /** Logs the event with its parameters. */
    @JvmStatic
    fun trackEvent(event: String, argumentName: String, params: Map<*, Any?>, label: String) {
        @Suppress("UNCHECKED_CAST")
        Analytics.logEvent(event, params as Map<String, Any?>)
    }
}
