// Library name: TaskQueue.execute with its defaults, as compiled code calls the static execute$default
// (app.compose3.LambdaDispatcher kind 18 imports it under TaskQueue's name: `c(queue, name, block, 6)`, mask 6 =
// delay 0 and cancelable true left to their defaults).
package okhttp3.internal.concurrent

object TaskQueueCalls {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(queue: TaskQueue, name: String, block: () -> Unit, mask: Int) = queue.execute(name, 0L, true, block)
}
