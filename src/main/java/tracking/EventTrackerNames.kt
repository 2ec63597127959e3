package tracking

import analytics.Analytics

/** The app's own event log under the name the module done page reports a workout's end with (string values). */
fun EventTracker.Companion.trackWork(event: String, params: Map<String, String>) = Analytics.logEvent(event, params)
