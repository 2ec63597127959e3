package app.config.remote

import android.util.Log
import app.config3.TagLogger

/** The config loader's debug log: one line under the tag while logging is on. */
internal fun lg(tag: String, message: String) {
    if (TagLogger.enabled) Log.d(tag, message)
}
