package app.preload.log

import app.util.Logger2

/** The preload's log. */
object PreloadLog {
    val logger = Logger2("Preload")
}
