/*
 * Checks background execution: EventBus.post runs its task on a thread named with
 * BeatMapUtils_H.executorThreadPrefix. CloseableScheduledExecutor.close returns only after every
 * queued task has run, and a fixed-rate task keeps repeating. The latches are awaited with 5 s
 * timeouts so a failure cannot hang the run.
 */
package util.concurrent

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventBusTest {
    @Test
    fun postRunsTheTaskOnANamedBackgroundThread() {
        val done = CountDownLatch(1)
        var thread = ""
        // The latch's countDown before await returns makes the worker's write to thread visible
        // here.
        EventBus.post(Runnable { thread = Thread.currentThread().name; done.countDown() })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertTrue(thread, thread.startsWith(BeatMapUtils_H.executorThreadPrefix))
    }

    @Test
    fun closeWaitsForEveryQueuedTask() {
        val executor = CloseableScheduledExecutor(1, Executors.defaultThreadFactory())
        val ran = AtomicInteger()
        // With one worker, the three 20 ms tasks queue behind each other, so ran == 3 after close
        // shows none was dropped.
        repeat(3) { executor.execute { Thread.sleep(20); ran.incrementAndGet() } }
        executor.close()
        assertEquals(3, ran.get())
        assertTrue(executor.isTerminated)
    }

    @Test
    fun aPeriodicTaskRunsAgainAfterItsFirstRun() {
        val executor = CloseableScheduledExecutor(1, Executors.defaultThreadFactory())
        val runs = CountDownLatch(3)
        // Three countdowns need the first run at delay 0 plus two repeats 10 ms apart.
        executor.scheduleAtFixedRate({ runs.countDown() }, 0, 10, TimeUnit.MILLISECONDS)
        assertTrue(runs.await(5, TimeUnit.SECONDS))
        // The periodic task never ends on its own, so shutdownNow stops it.
        executor.shutdownNow()
    }
}
