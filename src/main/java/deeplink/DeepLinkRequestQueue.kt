package deeplink

/** Deep-link requests waiting to be handled. */
object DeepLinkRequestQueue : PendingRequestQueue()
