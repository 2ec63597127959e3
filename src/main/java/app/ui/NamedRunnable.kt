package app.ui

import android.os.Process

/**
 * Runs [runnable] on a thread of a named factory; kind 0 (the task executors' threads) first lowers
 * the thread to background priority, kind 1 runs it as it is.
 */
class NamedRunnable(val runnable: Runnable?, val kind: Int = 0) : Runnable {
    override fun run() {
        if (kind == 0) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        runnable?.run()
    }
}
