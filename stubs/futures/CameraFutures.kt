// Library names: a camera future (ListenableFuture) and camera-core's Futures.transform as FutureChains.
package futures

import androidx.arch.core.util.Function
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

object FutureChains {
    @JvmStatic fun transform(future: ListenableFuture<Any?>, function: Function<Any?, Any?>, executor: Executor): ListenableFuture<Any?> =
        androidx.camera.core.impl.utils.futures.Futures.transform(future, function, executor)
}
