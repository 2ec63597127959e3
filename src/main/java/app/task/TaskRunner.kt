package app.task

import android.os.Handler
import android.os.Looper

/** Runs a task later on the main thread (AppSingletonFactory kind 17 shows a fragment this way). */
object TaskRunner {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: () -> Any?) {
        mainHandler.post { task() }
    }
}
