// Stand-in for CameraX's merged initialization resolver (kind 14: CameraX's initInternal as
// ProcessCameraProvider.getOrCreateCameraXInstance attaches it): the camera runtime is ready at once (the device is
// cameraprovider.CameraProvider's synthetic camera), so the completer is set with it.
package tasks

import androidx.concurrent.futures.CallbackToFutureAdapter

class ResolverTask(@JvmField val kind: Int, @JvmField val provider: Any?, @JvmField val runtime: Any?) :
    CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        completer.set(runtime)
        return "CameraX-initialize"
    }
}
