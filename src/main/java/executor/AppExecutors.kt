package executor

import app.task2.TaskExecutors
import java.util.concurrent.Executor

/**
 * The app's shared executor for background queries (SingletonProvider kind 27 hands it to the workout
 * repository as its query executor): the shared I/O pool.
 */
object AppExecutors {
    @JvmField
    val instance: Executor = TaskExecutors.ioExecutor
}
