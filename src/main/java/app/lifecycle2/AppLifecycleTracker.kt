/*
 * Implements ActivityLifecycleCallbacks but reacts only to onActivityStarted and
 * onActivityStopped, which keep startedActivityCount in step. pendingCallbacks are dispatched by
 * kind: kind 0 reports "Active" to AccountS2sConfigManager.statusListener, and any other kind
 * stamps AppCore.sessionStart and posts two TrackerTask objects.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.config2.AccountS2sConfigManager
import app.lambda.lifecycle.AppStopRunnable
import app.tracking.tasks.TrackerTask
import core.AppCore
import startup.ComponentStateListener
import util.concurrent.EventBus

/**
 * Counts started activities. The listeners run when the first activity starts;
 * [stopRunnable] is posted with a delay once no activity is started any more.
 */
object AppLifecycleTracker : Application.ActivityLifecycleCallbacks {
    @JvmField
    var startedActivityCount = 0

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val stopRunnable = AppStopRunnable(12)

    @JvmField
    val pendingCallbacks = ArrayList<ComponentStateListener>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Removing stopRunnable on every start cancels a pending stop. Example: an activity stops,
        // so the count goes from 1 to 0 and stopRunnable is posted with 200 ms. If another
        // activity starts within that time, the count becomes 1, stopRunnable is removed, and the
        // listeners run again.
        startedActivityCount++
        mainHandler.removeCallbacks(stopRunnable)
        if (startedActivityCount == 1) {
            val callbacks = pendingCallbacks
            val size = callbacks.size
            var index = 0
            // size is read once, so listeners added while this loop runs are not visited in this
            // pass.
            while (index < size) {
                val listener = callbacks[index]
                index++
                when (listener.kind) {
                    0 -> {
                        // With no statusListener set, a kind 0 listener does nothing.
                        AccountS2sConfigManager.statusListener?.invoke("Active")
                    }
                    else -> {
                        AppCore.sessionStart = SystemClock.elapsedRealtime()
                        val tracker = AppCore.tracker
                        EventBus.post(TrackerTask(tracker, 1))
                        EventBus.post(TrackerTask(tracker, 2))
                    }
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount == 0) {
            mainHandler.postDelayed(stopRunnable, 200)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
