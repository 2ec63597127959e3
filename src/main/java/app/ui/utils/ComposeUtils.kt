package app.ui.utils

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.compose.ui.input.pointer.PointerEvent

/** Shared checks and lookups that the camera, pointer-input and window code call. */
object ComposeUtils {
    /** Fails with [message] when [ok] is false (the main-thread checks and posts). */
    @JvmStatic
    fun logError(message: String, ok: Boolean) {
        check(ok) { message }
    }

    /** Fails (with [message], when given) when [ok] is false. */
    @JvmStatic
    fun checkState(message: String?, ok: Boolean) {
        check(ok) { message ?: "" }
    }

    /** Whether [tag] logs at [level] (android.util.Log levels). */
    @JvmStatic
    fun isLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

    /** Whether any pointer of [event] is down. */
    @JvmStatic
    fun isPointerDown(event: PointerEvent): Boolean = event.changes.any { it.pressed }

    /** The root view of [activity]'s window, or null without an activity. */
    @JvmStatic
    fun getActivityRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
