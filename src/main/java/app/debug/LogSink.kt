package app.debug

import android.util.Log

/**
 * A merged class: [kind] selects what it is. Kind 0 is the shared sink that every DebugLogger
 * writes through (one per process, held in [instance]). Other kinds (media renderers 7, the crash
 * handler's thread factory 21) add their members here.
 */
class LogSink(@JvmField val kind: Int) {
    /** Kind 0: writes one line to the log (tag "DebugLogger"). */
    fun log(message: String) {
        Log.d("DebugLogger", message)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: LogSink? = null
    }
}
