package logging

import app.util.Logger2

/** The app's default debug logger as Java code reads it (app.billing2.ResumeAction: Logs.defaultLogger): Logger2.instance. */
object Logs {
    @JvmField
    val defaultLogger: Logger2 = Logger2.instance
}
