package app.log

import app.util.Logger2

/** The workout repository's debug log (ConfigSyncTask's scheme and template loads). */
object LoggerHolder {
    @JvmField
    val instance = Logger2("WorkoutRepository")
}
