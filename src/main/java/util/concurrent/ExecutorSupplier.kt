/*
 * Creates new background executors on each invoke, chosen by kind. Kind 0 builds a four-thread
 * scheduled pool with named threads. Kind 1 starts a named HandlerThread and returns a Handler on
 * its looper, and any other kind does the same with an empty thread name. The three companion
 * instances fix one kind each.
 */
package util.concurrent

import android.os.Handler
import android.os.HandlerThread
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExecutorSupplier(arity: Int, private val kind: Int) : Lambda<Any?>(arity),
    Function0<Any?> {
    /**
     * Each call starts new threads, so callers that want one shared executor or handler must keep
     * the result.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                CloseableScheduledExecutor(
                    4,
                    NamedThreadFactory(BeatMapUtils_H.executorThreadPrefix)
                )
            }

            1 -> {
                val handlerThread = HandlerThread(BeatMapUtils_H.handlerThreadName)
                handlerThread.start()
                Handler(handlerThread.looper)
            }

            else -> {
                val lazyValue = BeatMapUtils_H.lazyValue
                val handlerThread2 = HandlerThread("")
                handlerThread2.start()
                Handler(handlerThread2.looper)
            }
        }
    }

    companion object {
        val executorSupplier: ExecutorSupplier = ExecutorSupplier(0, 0)
        val namedHandlerSupplier: ExecutorSupplier = ExecutorSupplier(0, 1)
        val handlerSupplier: ExecutorSupplier = ExecutorSupplier(0, 2)
    }
}
