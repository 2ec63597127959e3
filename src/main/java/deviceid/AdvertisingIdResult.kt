/*
 * Holds an advertising id string together with the status its read returned.
 */
package deviceid

import app.ids.InitStatus

data class AdvertisingIdResult(
    val id: String,
    val error: InitStatus,
)
