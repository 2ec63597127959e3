package debug

import app.config3.TagLogger

/** The debug-log switch under the name WorkoutComposables.showNotification reads: TagLogger's (app.config3). */
object BuildFlags {
    val enabled: Boolean get() = TagLogger.enabled
}
