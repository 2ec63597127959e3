package user.account

/**
 * Result of a code request: its status, the seconds to wait before the next request, whether the
 * server set that wait, and the message to show.
 */
data class SendResult(
    val status: ResultStatus,
    val flag: Int,
    val detail: Boolean,
    val code: String,
)
