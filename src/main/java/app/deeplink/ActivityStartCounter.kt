/*
 * Counts started activities, and when a stop brings the count to zero, it tells the router's
 * engine to clear any unfinished foreground start-up.
 */
package app.deeplink

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityStartCounter : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        startedCount += 1
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going below zero when a stop arrives without a matching
        // start.
        if (startedCount > 0) startedCount -= 1
        // No started activity left: the app went to the background.
        if (startedCount != 0) return
        OneLinkRouter.processingEngine.clearUnfinishedForegroundStartup()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
