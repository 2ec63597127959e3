package app.guide4

/**
 * Tracks an event with its parameters (the workout list page's detail-view and start events): TrackingLogger's
 * event with parameters; a parameter whose value is null is left out.
 */
fun trackEvent(eventName: String, params: Map<String, Any?>) {
    val present = LinkedHashMap<String, Any>()
    for ((key, value) in params) {
        if (value != null) present[key] = value
    }
    TrackingLogger.trackEventWithParams(eventName, present)
}
