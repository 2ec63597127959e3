package logging

import android.util.Log

/** Writes one debug line to logcat. */
fun logd(tag: String, msg: String) {
    Log.d(tag, msg)
}

/** Writes one error line under [logger]'s tag. */
fun loge(logger: app.config3.TagLogger, msg: Any?) {
    logger.e(msg)
}
