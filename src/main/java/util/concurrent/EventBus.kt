package util.concurrent

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService

/**
 * The app's background queue: [post] runs a task on a shared four-thread executor, [handler]
 * posts to one named handler thread, and [entries] holds the pending timeouts keyed by their
 * task, so that a later post can cancel an earlier one.
 */
object EventBus {
    val executor: ScheduledExecutorService by lazy {
        ExecutorSupplier.executorSupplier.invoke() as ScheduledExecutorService
    }

    val handler: Handler by lazy { ExecutorSupplier.namedHandlerSupplier.invoke() as Handler }

    val entries: MutableMap<Any, TimeoutEntry> = java.util.concurrent.ConcurrentHashMap()

    @JvmStatic
    fun post(task: Runnable) {
        executor.execute(task)
    }
}
