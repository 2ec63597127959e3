package deeplink

/** Pending state of the deep-link requests (DeepLinkRequestQueue). */
object DeepLinkPendingTracker : PendingTracker()
