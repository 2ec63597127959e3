package app.deeplink

/**
 * Equality and hashing cover all three fields, including the navigation epoch, so requests
 * differing only in epoch are distinct.
 */
data class PendingHomeNavigationRequest(
    val destination: DeepLinkTarget,
    val accountUserId: String,
    val destinationNavigationEpoch: Long,
)
