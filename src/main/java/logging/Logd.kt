package logging

import android.util.Log

/** Writes one debug line to logcat. */
fun logd(tag: String, msg: String) {
    Log.d(tag, msg)
}
