package app.util

/** The tag under which the file helpers log. */
object AppLog {
    const val LOG_PRINT_TAG = "AppLog"

    val logger: Logger2 get() = Logger2.logger
}
