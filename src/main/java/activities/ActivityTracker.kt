package activities

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData

/**
 * Counts the app's running (started) activities and tells [increaseRunningTaskObserver] each time
 * the count goes up; toolsVisibilityObserver holds whether the tools are shown.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    var runningTasks = 0
    var increaseRunningTaskObserver: ((Any?) -> Unit)? = null
    val toolsVisibilityObserver = MutableLiveData<Any?>()

    override fun onActivityStarted(activity: Activity) {
        runningTasks++
        increaseRunningTaskObserver?.invoke(runningTasks)
    }

    override fun onActivityStopped(activity: Activity) {
        if (runningTasks > 0) runningTasks--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
