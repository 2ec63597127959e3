package dispatch

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs the tracking SDK's tasks one at a time, in the order given, on its own worker thread. */
object TaskDispatcher {
    val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "tracking-tasks") }

    @JvmStatic
    fun dispatch(task: Runnable) {
        executor.execute(task)
    }
}
