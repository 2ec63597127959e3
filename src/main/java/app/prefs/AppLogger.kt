package app.prefs

import app.config3.TagLogger
import app.util.Logger2

/**
 * The debug log of the stores: on while [TagLogger.enabled] is on, written through [Logger2].
 */
object AppLogger {
    @JvmStatic
    val enabled: Boolean get() = TagLogger.enabled

    @JvmField
    val logger = Logger2("Store")

    @JvmStatic
    fun getLogger(): Logger2 = logger
}
