/*
 * Keeps one of two login helpers told which activities exist and which one is in front; kind 0
 * selects AutoLoginManager and any other value selects OneLinkAutoLogin. Created and resumed
 * events store weak references to the current activity and to any WorkoutActivity, and destroyed
 * events clear each reference that still points at the dying activity. Resume and pause move a
 * counter up and down, and its value decides whether a delayed login stays scheduled or is
 * cancelled. On resume, a waiting deep-link request is opened, dropped or left alone before an
 * auto-login attempt runs.
 */
package app.deeplink

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity

/**
 * Feeds activity lifecycle events to [AutoLoginManager] when [kind] is 0, otherwise to [OneLinkAutoLogin].
 */
class ActivityLifecycleTracker(val kind: Int) : Application.ActivityLifecycleCallbacks {

    /**
     * Only WorkoutActivity instances are recorded here, and they are held weakly, so the helper
     * does not keep the activity from being collected.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (kind) {
            0 -> {
                if (activity is WorkoutActivity) {
                    AutoLoginManager.workoutActivity = WeakReference(activity)
                }
            }

            else -> {
                if (activity is WorkoutActivity) {
                    OneLinkAutoLogin.workoutActivity = WeakReference(activity)
                }
            }
        }
    }

    /**
     * Each field is compared by identity with the dying activity, so a reference already replaced
     * by a newer activity is left untouched. The loading dialog is cleared together with its
     * owner, so the helper never keeps a dialog whose activity is gone.
     */
    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            0 -> {
                if (AutoLoginManager.currentActivity?.get() === activity) {
                    AutoLoginManager.currentActivity = null
                }
                if (AutoLoginManager.loadingActivity?.get() === activity) {
                    AutoLoginManager.loadingDialog = null
                    AutoLoginManager.loadingActivity = null
                }
                if (AutoLoginManager.workoutActivity?.get() === activity) {
                    AutoLoginManager.workoutActivity = null
                }
            }

            else -> {
                if (OneLinkAutoLogin.currentActivity?.get() === activity) {
                    OneLinkAutoLogin.currentActivity = null
                }
                if (OneLinkAutoLogin.loadingDialogOwner?.get() === activity) {
                    OneLinkAutoLogin.loadingDialog = null
                    OneLinkAutoLogin.loadingDialogOwner = null
                }
                if (OneLinkAutoLogin.workoutActivity?.get() === activity) {
                    OneLinkAutoLogin.workoutActivity = null
                }
            }
        }
    }

    /**
     * This pairs with the increment in onActivityResumed, so the counter counts resumes not yet
     * matched by a pause. Example: A resumes (1), B resumes before A pauses (2), A pauses (1) and
     * the retry stays scheduled; when B pauses the count reaches 0 and the retry is cancelled.
     */
    override fun onActivityPaused(activity: Activity) {
        when (kind) {
            0 -> {
                if (AutoLoginManager.pendingCount > 0) {
                    AutoLoginManager.pendingCount--
                }
                if (AutoLoginManager.pendingCount == 0) {
                    AutoLoginManager.cancelRetry()
                } else {
                    AutoLoginManager.scheduleRetry()
                }
            }

            else -> {
                // Same floor at zero, applied to OneLinkAutoLogin.
                if (OneLinkAutoLogin.pendingAttempts > 0) {
                    OneLinkAutoLogin.pendingAttempts--
                }
                if (OneLinkAutoLogin.pendingAttempts == 0) {
                    OneLinkAutoLogin.cancelScheduledLogin()
                } else {
                    OneLinkAutoLogin.scheduleDelayedLogin()
                }
            }
        }
    }

    /**
     * The counter is raised and a retry is scheduled before any early return below, so a resume
     * that opens a request still leaves the matching pause something to decrement.
     */
    override fun onActivityResumed(activity: Activity) {
        when (kind) {
            0 -> {
                AutoLoginManager.currentActivity = WeakReference(activity)
                if (activity is WorkoutActivity) {
                    AutoLoginManager.workoutActivity = WeakReference(activity)
                }
                AutoLoginManager.pendingCount++
                AutoLoginManager.scheduleRetry()
                val request = AutoLoginManager.deferredDelivery
                // A stale request is dropped; otherwise a waiting request is consumed here
                if (!AutoLoginManager.hasPendingDelivery && !AutoLoginManager.hasPendingLoginDelivery || !AutoLoginManager.shouldSkipDelivery(request)) {
                    // hasPendingDelivery is checked first, so if both flags are set the main plan
                    // opens and hasPendingLoginDelivery is left as it is. Either return skips
                    // clearing pendingNavigation and tryAutoLogin for this resume.
                    if (AutoLoginManager.hasPendingDelivery && request != null) {
                        AutoLoginManager.hasPendingDelivery = false
                        AutoLoginManager.deferredDelivery = null
                        AutoLoginManager.openMainPlan(request)
                        return
                    }
                    if (AutoLoginManager.hasPendingLoginDelivery && request != null) {
                        AutoLoginManager.hasPendingLoginDelivery = false
                        AutoLoginManager.deferredDelivery = null
                        AutoLoginManager.openWsGuide(request)
                        return
                    }
                } else {
                    AutoLoginManager.clearPendingLoginDelivery()
                }
                // This is reached only when no request was opened. Any pendingNavigation is
                // cleared before tryAutoLogin, and the retry is scheduled again afterwards.
                if (AutoLoginManager.pendingNavigation != null) {
                    AutoLoginManager.clearPendingNavigation()
                }
                AutoLoginManager.tryAutoLogin()
                AutoLoginManager.scheduleRetry()
            }

            else -> {
                // This branch mirrors kind 0 field for field on OneLinkAutoLogin. The same
                // precedence applies: pendingLogin is checked before pendingLoginAfterStart, and
                // an opened link skips consumePendingBoost and tryAutoLogin.
                OneLinkAutoLogin.currentActivity = WeakReference(activity)
                if (activity is WorkoutActivity) {
                    OneLinkAutoLogin.workoutActivity = WeakReference(activity)
                }
                OneLinkAutoLogin.pendingAttempts++
                OneLinkAutoLogin.scheduleDelayedLogin()
                val request = OneLinkAutoLogin.pendingLink
                // A stale request is dropped; otherwise a waiting request is consumed here
                if (!OneLinkAutoLogin.pendingLogin && !OneLinkAutoLogin.pendingLoginAfterStart || !OneLinkAutoLogin.isLinkInvalid(request)) {
                    if (OneLinkAutoLogin.pendingLogin && request != null) {
                        OneLinkAutoLogin.pendingLogin = false
                        OneLinkAutoLogin.pendingLink = null
                        OneLinkAutoLogin.openMainWithBoost(request)
                        return
                    }
                    if (OneLinkAutoLogin.pendingLoginAfterStart && request != null) {
                        OneLinkAutoLogin.pendingLoginAfterStart = false
                        OneLinkAutoLogin.pendingLink = null
                        OneLinkAutoLogin.openMainWithWsGuide(request)
                        return
                    }
                } else {
                    OneLinkAutoLogin.resetPendingLogin()
                }
                if (OneLinkAutoLogin.pendingBoost != null) {
                    OneLinkAutoLogin.consumePendingBoost()
                }
                OneLinkAutoLogin.tryAutoLogin()
                OneLinkAutoLogin.scheduleDelayedLogin()
            }
        }
    }

    /**
     * The remaining callbacks are empty; neither helper reacts to save, start or stop.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
