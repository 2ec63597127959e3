package deeplink

/** A deep link kept for later (DeepLinkStore.pendingLink), read from its stored JSON. */
class DeepLinkData(val link: String? = null)
