package deeplink

/** One-link requests waiting to be handled. */
object OneLinkRequestQueue : PendingRequestQueue()
