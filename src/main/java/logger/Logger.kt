package logger

import app.util.Logger2

/** The debug log of the event tracker. */
object Logger {
    @JvmField
    val shared = Logger2("EventTracker")
}
