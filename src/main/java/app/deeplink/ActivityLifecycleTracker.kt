package app.deeplink

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity

/**
 * Feeds activity lifecycle events to [AutoLoginManager] when [kind] is 0, otherwise to [AutoLoginTracker].
 */
class ActivityLifecycleTracker(val kind: Int) : Application.ActivityLifecycleCallbacks {

    /**
     * The workout activity is recorded at creation so it is known before its first resume.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (kind) {
            0 -> {
                if (activity is WorkoutActivity) {
                    AutoLoginManager.workoutActivityRef = WeakReference(activity)
                }
            }

            else -> {
                if (activity is WorkoutActivity) {
                    AutoLoginTracker.workoutActivityRef = WeakReference(activity)
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            0 -> {
                // Each reference is cleared only if it still points at this instance, so
                // destroying an older activity never clears a newer one's reference.
                if (AutoLoginManager.currentActivityRef?.get() === activity) {
                    AutoLoginManager.currentActivityRef = null
                }
                if (AutoLoginManager.hostActivityRef?.get() === activity) {
                    // hostState is dropped together with its host activity.
                    AutoLoginManager.hostState = null
                    AutoLoginManager.hostActivityRef = null
                }
                if (AutoLoginManager.workoutActivityRef?.get() === activity) {
                    AutoLoginManager.workoutActivityRef = null
                }
            }

            else -> {
                if (AutoLoginTracker.currentActivityRef?.get() === activity) {
                    AutoLoginTracker.currentActivityRef = null
                }
                if (AutoLoginTracker.hostActivityRef?.get() === activity) {
                    AutoLoginTracker.hostState = null
                    AutoLoginTracker.hostActivityRef = null
                }
                if (AutoLoginTracker.workoutActivityRef?.get() === activity) {
                    AutoLoginTracker.workoutActivityRef = null
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (kind) {
            0 -> {
                // The count is floored at zero, so a pause with no counted resume cannot make it
                // negative.
                if (AutoLoginManager.resumedCount > 0) {
                    AutoLoginManager.resumedCount--
                }
                // Reaching zero calls onAllActivitiesPaused in place of updateState.
                if (AutoLoginManager.resumedCount == 0) {
                    AutoLoginManager.onAllActivitiesPaused()
                } else {
                    AutoLoginManager.updateState()
                }
            }

            else -> {
                // Same floor at zero, applied to AutoLoginTracker.
                if (AutoLoginTracker.resumedCount > 0) {
                    AutoLoginTracker.resumedCount--
                }
                if (AutoLoginTracker.resumedCount == 0) {
                    AutoLoginTracker.onAllActivitiesPaused()
                } else {
                    AutoLoginTracker.updateState()
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (kind) {
            0 -> {
                // The references and the count are already set when start or resume runs below.
                AutoLoginManager.currentActivityRef = WeakReference(activity)
                if (activity is WorkoutActivity) {
                    AutoLoginManager.workoutActivityRef = WeakReference(activity)
                }
                AutoLoginManager.resumedCount++
                AutoLoginManager.updateState()
                val request = AutoLoginManager.pendingRequest
                // A stale request is dropped; otherwise a waiting request is consumed here
                if (!AutoLoginManager.startPending && !AutoLoginManager.resumePending || !AutoLoginManager.isStale(request)) {
                    // Start takes precedence over resume. Each consumes the request and returns,
                    // skipping handleOnResume, checkPending and the second updateState.
                    if (AutoLoginManager.startPending && request != null) {
                        AutoLoginManager.startPending = false
                        AutoLoginManager.pendingRequest = null
                        AutoLoginManager.start(request)
                        return
                    }
                    // Reached only when no start was pending or the request was null.
                    if (AutoLoginManager.resumePending && request != null) {
                        AutoLoginManager.resumePending = false
                        AutoLoginManager.pendingRequest = null
                        AutoLoginManager.resume(request)
                        return
                    }
                } else {
                    // A stale request is cleared, then normal resume handling continues.
                    AutoLoginManager.clearPending()
                }
                if (AutoLoginManager.handleOnResume) {
                    AutoLoginManager.handleResumedActivity(activity)
                }
                AutoLoginManager.checkPending()
                AutoLoginManager.updateState()
            }

            else -> {
                AutoLoginTracker.currentActivityRef = WeakReference(activity)
                if (activity is WorkoutActivity) {
                    AutoLoginTracker.workoutActivityRef = WeakReference(activity)
                }
                AutoLoginTracker.resumedCount++
                AutoLoginTracker.updateState()
                val request = AutoLoginTracker.pendingRequest
                // A stale request is dropped; otherwise a waiting request is consumed here
                if (!AutoLoginTracker.startPending && !AutoLoginTracker.resumePending || !AutoLoginTracker.isStale(request)) {
                    // Same precedence as kind 0: start before resume, each consuming the request
                    // and returning early.
                    if (AutoLoginTracker.startPending && request != null) {
                        AutoLoginTracker.startPending = false
                        AutoLoginTracker.pendingRequest = null
                        AutoLoginTracker.start(request)
                        return
                    }
                    if (AutoLoginTracker.resumePending && request != null) {
                        AutoLoginTracker.resumePending = false
                        AutoLoginTracker.pendingRequest = null
                        AutoLoginTracker.resume(request)
                        return
                    }
                } else {
                    // A stale request is cleared, then normal resume handling continues.
                    AutoLoginTracker.clearPending()
                }
                if (AutoLoginTracker.handleOnResume) {
                    AutoLoginTracker.handleResumedActivity(activity)
                }
                AutoLoginTracker.checkPending()
                AutoLoginTracker.updateState()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
