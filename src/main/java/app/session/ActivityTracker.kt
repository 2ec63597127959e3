/*
 * Tracks the activity lifecycle to run app sessions and dialog bookkeeping, with kind choosing
 * which callbacks act. A kind 0 instance counts started activities in SessionManager.pendingCount.
 * It opens a session when the first activity starts and, when the last one stops, ends it either
 * at once or through a delayed runnable on SessionManager.mainHandler. Any other kind counts
 * created and destroyed activities in DialogThrottle and keeps a weak reference to the resumed
 * activity. Every start clears the main handler's queue, so a delayed end is dropped if an
 * activity starts before it runs.
 */
package app.session

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import app.billing.DelayedRunnable
import app.config3.TagLogger
import app.dialog.DialogThrottle
import app.provider.AppLogger
import app.session2.SessionManager
import life.enerjoy.session.inner.SessionProvider.sessionStartUri
import app.util8.AppHelpers
import java.lang.ref.WeakReference

class ActivityTracker(val kind: Int) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (kind) {
            0 -> return
            else -> {
                DialogThrottle.activeCount++
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Only kind 0 tracks sessions here.
        when (kind) { 0 -> {} else -> return }
        val mgr = SessionManager
        if (TagLogger.enabled) AppLogger.getTagLogger().log("s " + Thread.currentThread().id)
        // Cancels all queued callbacks and messages on the shared handler, including a delayed
        // session end posted when the count last reached zero.
        SessionManager.mainHandler.removeCallbacksAndMessages(null)
        if (SessionManager.isForeground) SessionManager.isForeground = false
        // A zero count means no started activity is still counted, so this start may open a
        // session; sessionActive keeps it from being opened twice.
        if (SessionManager.pendingCount == 0) {
            if (TagLogger.enabled) AppLogger.getTagLogger().log("s " + SystemClock.elapsedRealtime() + " " + Thread.currentThread().id)
            if (SessionManager.sessionActive) {
                if (TagLogger.enabled) AppLogger.getTagLogger().log("s " + Thread.currentThread().id)
            } else {
                SessionManager.sessionActive = true
                if (TagLogger.enabled) AppLogger.getTagLogger().log("s " + Thread.currentThread().id)
                SessionManager.sessionStartMillis = System.currentTimeMillis()

                val prevCount = SessionManager.getTotalSessionCount()
                // The new total is stored before the broadcast, the URI and the events read it, so
                // they all carry the same session number.
                SessionManager.prefs.putInt2(prevCount + 1, "KEY_TOTAL_SESSION_COUNT")
                if (TagLogger.enabled) AppLogger.getTagLogger().log("s_" + SessionManager.getTotalSessionCount())
                // Written only while the stored value is zero or less, so later sessions keep the
                // first start time.
                if (SessionManager.prefs.getLong2("KEY_FIRST_SESSION_START_TIME", 0L) <= 0L) {
                    SessionManager.prefs.putLong2("KEY_FIRST_SESSION_START_TIME", SessionManager.sessionStartMillis)
                }
                if (TagLogger.enabled) AppLogger.getTagLogger().log("s_" + SessionManager.sessionStartMillis)

                // Send broadcast
                val intent = Intent("le_SESSION_START").apply {
                    `package` = SessionManager.context.packageName
                    putExtra("le_SESSION_ID", SessionManager.getTotalSessionCount())
                }
                // A failed broadcast is printed and skipped, so the notification and events below
                // still run.
                try { SessionManager.context.sendBroadcast(intent) } catch (e: Exception) { e.printStackTrace() }

                // Notify observers of the new session id
                SessionManager.context.contentResolver.notifyChange(
                    sessionStartUri(SessionManager.context).buildUpon()
                        .appendEncodedPath(SessionManager.getTotalSessionCount().toString())
                        .build(),
                    null
                )

                // Log app open event with usage buckets
                val sessionCount = mgr.getTotalSessionCount()

                val params = LinkedHashMap<String, String>()
                // Upper bounds are exclusive: a count of 7 gives "5-9", and 10 gives "10-49".
                val usageCountCategory = when {
                    sessionCount < 5 -> "0-4"
                    sessionCount < 10 -> "5-9"
                    sessionCount < 50 -> "10-49"
                    sessionCount < 100 -> "50-99"
                    else -> "100+"
                }
                val totalUsageTimeSeconds = SessionManager.prefs.getFloat2("KEY_TOTAL_USAGE_SECONDS", 0f)
                // Bounds are inclusive seconds: 300 gives "0-5min", and 450 gives "5-10min".
                val usageTimeCategory = when {
                    totalUsageTimeSeconds <= 300 -> "0-5min"
                    totalUsageTimeSeconds <= 600 -> "5-10min"
                    totalUsageTimeSeconds <= 1800 -> "10-30min"
                    totalUsageTimeSeconds <= 3600 -> "30-60min"
                    else -> "1hour+"
                }

                params["UsageCount"] = usageCountCategory
                params["UsageTime"] = usageTimeCategory
                params["DevicePlatform"] = Build.BRAND + " " + Build.MODEL
                params["FirmwareVersion"] = Build.VERSION.RELEASE
                AppHelpers.getInstance2().appGraph.logEvent("App_Opened", params)

                // App_Installed follows App_Opened only when this is session number 1.
                if (SessionManager.sessionActive && 1 == SessionManager.getTotalSessionCount()) {
                    AppHelpers.getInstance2().appGraph.logEvent("App_Installed", null)
                }
                if (TagLogger.enabled) AppLogger.getTagLogger().log("s " + Thread.currentThread().id)
            }
        }
        if (TagLogger.enabled) AppLogger.getTagLogger().log("s " + Thread.currentThread().id)
        SessionManager.pendingCount++
    }

    override fun onActivityResumed(activity: Activity) {
        if (kind == 0) return
        val providerRef: WeakReference<Activity?> =
            WeakReference(activity as? Activity)
        // A weak reference does not keep a finished activity from being collected.
        DialogThrottle.activityRef = providerRef
    }

    override fun onActivityPaused(activity: android.app.Activity) {
        if (kind == 0) return
    }

    override fun onActivityStopped(activity: Activity) {
        when (kind) { 0 -> {} else -> return }
        val mgr = SessionManager
        if (TagLogger.enabled) AppLogger.getTagLogger().log("s " + Thread.currentThread().id)
        SessionManager.pendingCount--
        if (SessionManager.pendingCount < 0) {
            // Clamping keeps an extra stop from leaving the count below zero, where the zero check
            // in onActivityStarted would never match again.
            SessionManager.pendingCount = 0
            if (TagLogger.enabled) AppLogger.getTagLogger().log("s_MS_F")
        }
        if (SessionManager.pendingCount == 0) {
            // lastSessionId serves as a delay in milliseconds: zero or less ends the session now,
            // and a positive value defers the end by that long.
            val remainMs = SessionManager.lastSessionId
            if (remainMs <= 0L) {
                mgr.endSession()
            } else {
                // Reset to -1 so that the next time the count reaches zero, the session ends at
                // once unless a new delay was set.
                SessionManager.lastSessionId = -1L
                SessionManager.isForeground = true
                SessionManager.mainHandler.postDelayed(
                    DelayedRunnable(11), remainMs
                )
            }
        }
        if (TagLogger.enabled) AppLogger.getTagLogger().log("s " + Thread.currentThread().id)
    }

    override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: Bundle) {
        if (kind == 0) return
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (kind) { 0 -> return else -> {} }
        // At zero or below, every entry still waiting in the throttle queue is failed.
        DialogThrottle.activeCount--
        if (DialogThrottle.activeCount <= 0) {
            val t = DialogThrottle.pendingQueue
            // The queue is copied before it is cleared, so callbacks see an empty queue and
            // anything they add is not visited in this pass.
            val s = t.toList()
            t.clear()
            for (pt in s) {
                pt.callback?.onFailure()
            }
        }
    }
}
