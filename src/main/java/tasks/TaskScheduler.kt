package tasks

import app.mainthread.MainThreadHelper

/** Tasks scheduled on the main thread. */
object TaskScheduler {
    /** Takes [task] off the main thread's queue; a null task is nothing to cancel. */
    @JvmStatic
    fun cancel(task: Runnable?) {
        if (task != null) MainThreadHelper.mainHandler.removeCallbacks(task)
    }
}
