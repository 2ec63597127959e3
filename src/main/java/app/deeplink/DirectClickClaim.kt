/*
 * Holds one direct click claim, with identity, engine and fingerprints that later steps can fill
 * in.
 */
package app.deeplink

data class DirectClickClaim(
    val identity: DeliveryIdentity,
    val engine: LinkMode,
    val tokenFingerprint: String?,
    val route: String?,
    val campaign: String?,
    val ambiguous: Boolean,
    val receivedAtMillis: Long,
    var acceptedByIntake: Boolean,
    var callbackFingerprint: String?,
    var conversionFingerprint: String?
)
