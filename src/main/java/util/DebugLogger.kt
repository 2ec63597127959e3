package util

/** The process-wide debug logger under the name that StringRepository reads (`DebugLogger.logger`). */
object DebugLogger {

    @JvmStatic
    val logger: app.debug.DebugLogger
        get() = app.debug.DebugLogger.getInstance()
}
