package app.guide4

import app.profile.TrackingHelper
import app.util8.AppHelpers

object TrackingLogger {
    /**
     * Tracks an event and writes it to the Crashlytics log.
     * @param eventName The name of the event.
     * @param params Optional parameters for the event.
     */
    fun trackEventWithParams(eventName: String, params: Map<String, Any>? = null) {
        TrackingHelper.trackEvent(eventName, params?.toMutableMap() ?: mutableMapOf())
        AppHelpers.crashlytics.log("event: $eventName")
    }

    /**
     * This is the same as trackEventWithParams with no params. In both, only the event name
     * reaches the Crashlytics log.
     */
    fun trackEvent(eventName: String) {
        TrackingHelper.trackEvent(eventName, mutableMapOf())
        AppHelpers.crashlytics.log("event: $eventName")
    }
}
