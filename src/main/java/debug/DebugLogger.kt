package debug

import app.config3.TagLogger

/** The network debug log under the name that AnalyticsParamsInterceptor reads (`DebugLogger.log.d`): a TagLogger. */
object DebugLogger {
    val log: TagLogger = TagLogger("Network")
}
