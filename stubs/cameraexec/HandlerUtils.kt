// Library name: CameraX's MainThreadAsyncHandler (an asynchronous handler on the main looper).
package cameraexec

import android.os.Handler

object HandlerUtils {
    @JvmStatic fun getMainHandler(): Handler = androidx.camera.core.impl.utils.MainThreadAsyncHandler.getInstance()
}
