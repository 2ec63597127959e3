package fc

import app.coroutine.context.CoroutineDispatcher
import java.util.ArrayDeque
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A view of [dispatcher] that runs at most [parallelism] blocks at once
 * (CoroutineDispatcher.limitedParallelism): the others wait in a queue and are handed on as running
 * ones finish. A continuation it intercepts resumes through dispatch.
 */
class h_2(private val dispatcher: CoroutineDispatcher, private val parallelism: Int) : CoroutineDispatcher() {
    private val queue = ArrayDeque<Runnable>()
    private var running = 0

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        synchronized(queue) {
            queue.addLast(block)
            if (running >= parallelism) return
            running++
        }
        dispatcher.dispatch(context, Worker(context))
    }

    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> = object : Continuation<T> {
        override val context: CoroutineContext get() = continuation.context

        override fun resumeWith(result: Result<T>) = dispatch(context, Runnable { continuation.resumeWith(result) })
    }

    private inner class Worker(private val context: CoroutineContext) : Runnable {
        override fun run() {
            while (true) {
                val next = synchronized(queue) {
                    queue.pollFirst() ?: run { running--; null }
                } ?: return
                next.run()
            }
        }
    }
}
