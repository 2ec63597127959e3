package app.deeplink

/**
 * Holds the identity of the last one-link delivery that was handled, so that a repeat of the
 * same link (same campaign, or a shared URL or callback hash) is recognised and not handled again.
 */
class DeepLinkIdentityStore {
    @Volatile
    private var last: DeliveryIdentity? = null

    fun current(): DeliveryIdentity? = last

    fun save(identity: DeliveryIdentity) {
        last = identity
    }
}
