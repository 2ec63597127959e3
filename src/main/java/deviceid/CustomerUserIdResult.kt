package deviceid

import app.ids.IdType
import app.ids.InitStatus

/**
 * Built from a pair shaped ((id, type), status), and error may be SUCCESS.
 */
data class CustomerUserIdResult(
    val id: String,
    val type: IdType,
    val error: InitStatus,
) {
    /** The read's status under the name the feedback form logs it by (FeedbackWebClient: DeviceIdProvider.logResult). */
    val source: InitStatus get() = error
}
