// Library names for app.callbacks.ResourceLoadCallback's surface check (camera2's capture session, merged into the
// app): camera-core's AsyncFunction (apply(input) answers a future), FailedFuture(e, kind) = Futures.
// immediateFailedFuture (kind is the R8 class-merge tag), FutureFactory.completed = Futures.immediateFuture.
package futures

import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture

@Suppress("UNUSED_PARAMETER")
fun FailedFuture(e: Throwable, kind: Int): ListenableFuture<Any?> = Futures.immediateFailedFuture(e)

object FutureFactory {
    @JvmStatic
    fun completed(value: Any?): ListenableFuture<Any?> = Futures.immediateFuture(value)
}
