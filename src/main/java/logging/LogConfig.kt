package logging

import app.config3.TagLogger

/** The debug log's set-up (TrackingAction 7 hands it out configured): configure(enabled) switches the app's debug log on or off. */
object LogConfig {
    fun configure(enabled: Boolean) {
        TagLogger.enabled = enabled
    }
}
