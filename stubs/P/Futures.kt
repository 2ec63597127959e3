// Library names: CameraX's futures helpers (androidx.camera.core.impl.utils.futures, restricted) under the
// short names of app.window.MultiHolder's request monitor, handed to Guava's Futures: k_2.c an immediate
// null future, m_2(futures, allMustSucceed, executor) the list future (allAsList / successfulAsList),
// i_2.f transform(future, function, executor), i_2.d nonCancellationPropagating.
package P

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

object k_2 {
    @JvmField val c: ListenableFuture<Any?> = Futures.immediateFuture(null)
}

@Suppress("UNCHECKED_CAST")
fun m_2(futures: List<*>, allMustSucceed: Boolean, executor: Executor): ListenableFuture<Any?> {
    val list = futures as List<ListenableFuture<Any?>>
    return (if (allMustSucceed) Futures.allAsList(list) else Futures.successfulAsList(list)) as ListenableFuture<Any?>
}

object i_2 {
    @JvmStatic fun f(future: ListenableFuture<Any?>, function: com.google.common.base.Function<Any?, Any?>, executor: Executor): ListenableFuture<Any?> =
        Futures.transform(future, function, executor)

    @JvmStatic fun d(future: ListenableFuture<Any?>): ListenableFuture<Any?> = Futures.nonCancellationPropagating(future)
}
