package app.log

import app.util.Logger2

/** The main screen's log (tab switches). */
object MainLogs {
    val logger = Logger2("Main")
}
