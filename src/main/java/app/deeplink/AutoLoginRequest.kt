/*
 * Carries one auto-login attempt: the token from the link, an optional destination, and navigation
 * flags captured when the request was built.
 */
package app.deeplink

class AutoLoginRequest(
    val loginToken: String,
    val destination: DeepLinkTarget?,
    val suppressDestinationNavigation: Boolean,
    val destinationNavigationEpoch: Long,
) {
    /**
     * Equality and hashCode use only the token and destination, so requests that differ only in
     * their navigation flags compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is AutoLoginRequest && loginToken == other.loginToken && destination == other.destination

    override fun hashCode(): Int {
        var result = loginToken.hashCode()
        // A null destination hashes to 0.
        result = 31 * result + destination.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutoLoginRequest(loginToken=$loginToken, destination=$destination, suppressDestinationNavigation=$suppressDestinationNavigation, destinationNavigationEpoch=$destinationNavigationEpoch)"
    }
}
