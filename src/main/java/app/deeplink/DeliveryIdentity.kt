/*
 * Identifies a delivery by campaign id and up to two URLs, so two deliveries can be matched
 * without those values appearing in toString.
 */
package app.deeplink

data class DeliveryIdentity(
    val campaignId: String?,
    val primaryUrl: String?,
    val secondaryUrl: String?
) {
    fun sharesLink(other: DeliveryIdentity): Boolean {
        // When both campaign ids are present they alone decide. Otherwise any shared non-null URL
        // matches, even primary against secondary.
        if (campaignId != null && other.campaignId != null) return campaignId == other.campaignId
        val left = listOfNotNull(primaryUrl, secondaryUrl)
        val right = listOfNotNull(other.primaryUrl, other.secondaryUrl)
        return left.any { it in right }
    }

    override fun toString(): String = "OneLinkDeliveryIdentity([REDACTED])"

    companion object {
        val linkKeys = setOf(
            "link", "url", "deep_link_url", "deeplinkurl",
            "original_link", "originallink", "original_url", "originalurl"
        )
        val deepLinkKeys = setOf("deeplink", "deep_link", "deep_link_data", "payload", "data")
    }
}
