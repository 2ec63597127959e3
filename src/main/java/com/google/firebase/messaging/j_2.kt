package com.google.firebase.messaging

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's own merged activity-lifecycle callbacks (not a Firebase class); [kind] tells whose. Kind 2: the workout view
 * model's (ReviewViewModel registers it with the application in bindViewModel and unregisters it in onCleared); the
 * code gives the callbacks no work for it, so they leave the model as it is.
 */
class j_2(@JvmField val owner: Any?, @JvmField val kind: Int) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
