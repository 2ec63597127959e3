// Library name: CameraX's Threads.checkMainThread (throws off the main thread).
package threads

object ThreadChecks {
    @JvmStatic fun checkMainThread() = androidx.camera.core.impl.utils.Threads.checkMainThread()
}
