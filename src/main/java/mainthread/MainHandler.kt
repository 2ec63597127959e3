package mainthread

import android.os.Handler
import app.mainthread.MainThreadHelper

/** The main thread's handler (CameraController posts its deferred bind on it). */
object MainHandler {
    val handler: Handler get() = MainThreadHelper.getMainHandler()
}
