package app.dispatch3

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * ThunkDispatcher kind 0's target: a device-authorization step that runs its [task] on its own executor (kind 0
 * submits DeviceAuthTask(helper) there). This follows kind 0's body alone: its only caller,
 * app.db.query.NavBackStackEntry (a copy left out of the build), hands a navigation entry instead, which the cast refuses.
 */
class DeviceAuthHelper(private val task: Runnable) {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun executor(): ExecutorService = executor

    fun authorize() = task.run()
}

/** The submitted step: runs the helper's authorization. */
class DeviceAuthTask(private val helper: DeviceAuthHelper) : Runnable {
    override fun run() = helper.authorize()
}
