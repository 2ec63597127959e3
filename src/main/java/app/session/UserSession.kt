package app.session

import android.os.Handler
import android.os.Looper

/**
 * The signed-in user's pending main-thread work (MultiCaseLambda: kind 2 posts the plan day's start,
 * StartDayItemTask; kind 10 clears what is still pending when the user logs out).
 */
object UserSession {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }

    @JvmStatic
    fun clear() {
        handler.removeCallbacksAndMessages(null)
    }
}
