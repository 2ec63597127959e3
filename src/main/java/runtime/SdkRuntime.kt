package runtime

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The SDK's worker thread (its tasks run one after another, in order) and the ids it is started with. */
object SdkRuntime {
    var primaryId = ""
    var secondaryId = ""
    val worker: ExecutorService = Executors.newSingleThreadExecutor()

    fun runOnWorker(task: Runnable) {
        worker.execute(task)
    }
}
