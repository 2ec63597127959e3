package logs

import app.util.Logger2

/** The camera's debug log. */
object LoggerHolder {
    @JvmField val logger = Logger2("Camera")
}
