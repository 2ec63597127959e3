// Stands in for CameraX camera2's Camera2CameraImpl internals that merged runnables touch (DispatchRunnable
// kinds 2, 4, 24, 25): its internal state (as an ordinal), the open-config-and-close flags, the open capture
// sessions, the error code and callback, and the open/close/restart requests, recorded as they are made.
package app.callbacks

import android.util.Log

class CameraSession {
    @JvmField var state: Int = 0
    @JvmField var pendingConfigAndClose: Boolean = false
    @JvmField var configAndCloseOpened: Boolean = false
    @JvmField var errorCode: Int = 0
    @JvmField val openSessions: MutableMap<Any, Any?> = LinkedHashMap()
    @JvmField var errorCallback: ErrorCallback = ErrorCallback { }
    @JvmField var openRequests: Int = 0
    @JvmField var lastOpenForced: Boolean = false
    @JvmField var lastOpenFromScheduledReopen: Boolean = false
    @JvmField var closed: Boolean = false
    @JvmField var restarts: Int = 0

    fun interface ErrorCallback {
        fun onError()
    }

    fun debugLog(message: String) {
        Log.d("Camera2CameraImpl", message)
    }

    fun completeClose() {
        openSessions.clear()
        closed = true
    }

    fun openCamera(fromScheduledReopen: Boolean) {
        openRequests++
        lastOpenForced = false
        lastOpenFromScheduledReopen = fromScheduledReopen
        closed = false
    }

    fun openCameraForced(fromScheduledReopen: Boolean) {
        openCamera(fromScheduledReopen)
        lastOpenForced = true
    }

    fun restart() {
        restarts++
    }

    companion object {
        /** The camera device error's name (CameraDevice.StateCallback ERROR_* codes). */
        @JvmStatic fun errorName(code: Int): String = when (code) {
            0 -> "ERROR_NONE"
            1 -> "ERROR_CAMERA_IN_USE"
            2 -> "ERROR_MAX_CAMERAS_IN_USE"
            3 -> "ERROR_CAMERA_DISABLED"
            4 -> "ERROR_CAMERA_DEVICE"
            5 -> "ERROR_CAMERA_SERVICE"
            else -> "UNKNOWN ERROR"
        }
    }
}

/** Camera2CameraImpl's scheduled reopen (StateCallback.ScheduledReopen): cancelled flag and its reopener. */
class ReopenRunnable(@JvmField val reopener: Reopener) {
    @JvmField var cancelled: Boolean = false

    /** The camera state callback's reopen policy: active reopen (for a camera lost to another client) or not. */
    class Reopener(@JvmField val camera: CameraSession) {
        @JvmField var activeReopen: Boolean = false
        fun shouldActivelyReopen(): Boolean = activeReopen
    }
}

/** A deferred state check of the camera (reopen when it is still pending). */
class CameraStateCheck(@JvmField val camera: CameraSession)

/** A batch dispatcher (library not known from the code): items queued under lock, handed on as one list. */
class DispatcherSelector(private val sink: (List<Any?>) -> Unit = {}) {
    @JvmField val lock = Any()
    @JvmField val pending: MutableList<Any?> = ArrayList()

    fun dispatch(items: List<Any?>) = sink(ArrayList(items))
}

/** A completion listener set's member (library not known from the code): told once its work has completed. */
fun interface CompletionListener {
    fun notifyCompleted(listener: CompletionListener)
}
