package deeplink

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

/**
 * Tracks whether link requests are pending (its queue reports to [onPendingRequestStateChanged]) and
 * which activity is in front, so that the pending state and the activity can be asked for.
 */
open class PendingTracker {
    var initialized = false
    lateinit var application: Application
    val stateHolder = StateHolder()
    var pending = false
    var resumedActivity: WeakReference<Activity>? = null

    class StateHolder {
        val pendingState = MutableLiveData(false)
    }

    val pendingObserver = Observer<Boolean> { pending = it }

    fun onPendingRequestStateChanged(pending: Boolean) {
        stateHolder.pendingState.postValue(pending)
    }

    val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            resumedActivity = WeakReference(activity)
        }
        override fun onActivityPaused(activity: Activity) {
            if (resumedActivity?.get() === activity) resumedActivity = null
        }
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
