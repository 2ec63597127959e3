package app.eventlog

import app.profile.TrackingHelper

/** Tracks an event with its parameters and gives the log line for it: prefix + name. */
object EventMessages {
    fun trackAndFormat(event: String, params: Map<String, Any?>, prefix: String, name: String, paramName: String): String {
        TrackingHelper.trackEvent(event, params)
        return prefix + name
    }
}
