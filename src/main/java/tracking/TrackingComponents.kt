package tracking

import session.SessionIds

/** The tracking SDK's components, loaded on first use (AppCore reads sessionProvider before a session id). */
object TrackingComponents {
    val sessionProvider: SessionIds = SessionIds

    /** Whether the tracker's channels take events (the user's tracking consent, set by SessionSubmitTask). */
    @Volatile
    @JvmStatic
    var trackingEnabled = true
}
