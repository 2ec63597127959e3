package debug

import app.util.Logger2

/** The debug log's tags; each writes to logcat under its own tag while the debug log is on. */
enum class DebugTags(tag: String) {
    BILLING("Billing");

    private val logger = Logger2(tag)

    fun d(msg: String) = logger.d(msg)

    fun e(msg: String) = logger.e(msg)
}
