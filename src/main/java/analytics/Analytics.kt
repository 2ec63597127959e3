package analytics

import app.profile.TrackingHelper

/**
 * The app's event log: each event goes to the custom tracker through TrackingHelper.
 */
object Analytics {
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Map<String, Any?>? = null) {
        TrackingHelper.trackEvent(name, params)
    }
}
