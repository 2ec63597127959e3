package logging

import app.config3.TagLogger

/** Whether the debug log is on (the app's TagLogger switch). */
object DebugLog {
    @JvmStatic
    val enabled: Boolean get() = TagLogger.enabled
}
