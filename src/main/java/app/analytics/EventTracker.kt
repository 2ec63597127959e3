package app.analytics

import analytics.Analytics

/** The app's event log under the name the workout player logs with (WorkoutSuspendLambda kind 23): analytics.Analytics. */
object EventTracker {
    fun log(name: String, params: Map<String, Any?>) = Analytics.logEvent(name, params)
}
