// Stand-in for CameraX's GL thread helpers as the merged surface processor calls them: set a flag, join a thread.
package glutil

import java.util.concurrent.atomic.AtomicBoolean

object ThreadUtils {
    @JvmStatic fun setFlag(flag: AtomicBoolean, value: Boolean) = flag.set(value)
    @JvmStatic fun joinThread(thread: Thread) {
        try {
            thread.join()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }
}
