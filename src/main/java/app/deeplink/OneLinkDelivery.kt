/*
 * Bundles a delivered link's payload with its source, engine, identity and click flags.
 */
package app.deeplink

data class OneLinkDelivery(
    val payload: Map<String, Any?>,
    val source: EventSource,
    val engine: LinkMode,
    val identity: DeliveryIdentity?,
    val isInitialForeground: Boolean,
    val isNewClick: Boolean,
    val isDuplicateCandidate: Boolean,
)
