package app.log

import app.util.Logger2

/** The network layer's log (ErrorInterceptor's failed calls). */
object NetworkLogs {
    val logger = Logger2("Network")
}
