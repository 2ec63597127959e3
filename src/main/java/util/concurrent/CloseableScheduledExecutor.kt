/*
 * Adds two behaviours to a scheduled thread pool: a task's failure is rethrown on its worker
 * thread, and closing the pool waits for it to terminate. close shuts the pool down, waits, and
 * forces shutdownNow if interrupted.
 */
package util.concurrent

import java.util.concurrent.ForkJoinPool
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

class CloseableScheduledExecutor(corePoolSize: Int, threadFactory: ThreadFactory) :
    ScheduledThreadPoolExecutor(corePoolSize, threadFactory), AutoCloseable {
    override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)
        // Rethrow whatever the finished task failed with.
        val future: Future<*> = runnable as Future<*>
        try {
            // get rethrows an ExecutionException for a failed task or a CancellationException for
            // a cancelled one; either is wrapped and thrown from afterExecute.
            if (future.isDone) future.get()
        } catch (throwable2: Throwable) {
            throw RuntimeException(throwable2)
        }
    }

    override fun close() {
        if ((this as Any) !== ForkJoinPool.commonPool()) {
            var isTerminated = isTerminated
            if (!isTerminated) {
                shutdown()
                var interrupt = false
                // The wait repeats in one-day slices until termination. The first interrupt
                // switches to shutdownNow, and later interrupts keep waiting.
                while (!isTerminated) {
                    try {
                        isTerminated = awaitTermination(1L, TimeUnit.DAYS)
                    } catch (ex: InterruptedException) {
                        if (!interrupt) {
                            shutdownNow()
                            interrupt = true
                        }
                    }
                }
                // The interrupt was consumed by awaitTermination, so it is restored for the
                // caller.
                if (interrupt) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }
}
