package deeplink

/** Pending state of the one-link requests (OneLinkRequestQueue). */
object OneLinkPendingTracker : PendingTracker()
