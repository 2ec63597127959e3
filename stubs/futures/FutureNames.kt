// futures.Futures = camera-core's Futures; futures.ImmediateFuture stands in for its package-private ImmediateFuture
// (an already completed future: get() answers the value it was made with; kind is the R8 class-merge tag).
package futures

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

typealias Futures = androidx.camera.core.impl.utils.futures.Futures

class ImmediateFuture(private val value: Any?, val kind: Int) : Future<Any?> {
    override fun cancel(mayInterruptIfRunning: Boolean) = false
    override fun isCancelled() = false
    override fun isDone() = true
    override fun get(): Any? = value
    override fun get(timeout: Long, unit: TimeUnit): Any? = value
}
