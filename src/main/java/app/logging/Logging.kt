package app.logging

import app.util.Logger2

/** The debug log app.animation.tasks.SuspendTask writes its image-replacement failures to (Logging.logger.debug). */
object Logging {
    val logger = Logger2("Logging")
}
