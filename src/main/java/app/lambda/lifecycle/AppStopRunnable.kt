package app.lambda.lifecycle

import android.os.SystemClock
import core.AppCore
import util.concurrent.EventBus

/**
 * Runs once no activity has been started for a while (AppLifecycleTracker, kind 12): the tracker's
 * session ends, lasting from AppCore.sessionStart until now.
 */
class AppStopRunnable(val kind: Int) : Runnable {
    override fun run() {
        val tracker = AppCore.tracker ?: return
        val duration = SystemClock.elapsedRealtime() - AppCore.sessionStart
        EventBus.post(Runnable { tracker.endSession(duration) })
    }
}
