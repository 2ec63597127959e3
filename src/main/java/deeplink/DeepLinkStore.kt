package deeplink

/** The deep link that waits to be opened: its JSON as stored and, once read, the link itself. */
object DeepLinkStore {
    var pendingLinkJson: String? = null
    var pendingLink: DeepLinkData? = null

    val hasPendingLink: Boolean
        get() = !pendingLinkJson.isNullOrEmpty()
}
