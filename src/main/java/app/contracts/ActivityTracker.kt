/*
 * Publishes in foreground whether any activity is started, ignoring stops and starts caused by
 * configuration changes. For each FragmentActivity it also passes one lazily built
 * FragmentViewWatcher through n() to W on creation and to k0 on destruction.
 */
package app.contracts

import androidx.lifecycle.*

import androidx.fragment.app.FragmentActivity
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.config3.TagLogger
import okhttp3.internal.http2.c_2
import app.workout3.SettingsLambdaSelector
import util.AutoLoginDestination
import java.util.Objects

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    var startedCount = 0
    var changingConfigurations = false
    var job: SettingsLambdaSelector? = null
    val foreground = MutableLiveData(false)
    /**
     * Built on first access from c_2 and this tracker, without synchronization. The result must be
     * a FragmentViewWatcher, or the casts below fail.
     */
    val lazyListener: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        c_2(this, 17)
    )

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.n()?.W(lazyListener.value as FragmentViewWatcher)
    }

    override fun onActivityDestroyed(activity: Activity) {
        (activity as? FragmentActivity)?.n()?.k0(lazyListener.value as FragmentViewWatcher)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1 && !changingConfigurations) {
            foreground.j(true)
            if (TagLogger.enabled) {
                val logger = AutoLoginDestination.instance
                Objects.toString(foreground)
                logger.javaClass
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // On rotation, the stop records true and drops the count to 0 without reporting false. The
        // recreated activity's start then brings the count back to 1 without reporting true,
        // because the flag is still set.
        changingConfigurations = activity.isChangingConfigurations
        startedCount--
        if (startedCount == 0 && !changingConfigurations) {
            foreground.j(false)
            if (TagLogger.enabled) {
                val logger = AutoLoginDestination.instance
                Objects.toString(foreground)
                logger.javaClass
            }
        }
    }
}
