/*
 * Pairs a link engine with the raw payload observed for it.
 */
package app.deeplink

data class UdlObservation(
    val engine: LinkMode,
    val payload: Map<String, Any?>
)
