/*
 * Tracks app sessions in a process-wide singleton backed by a "session" preferences store.
 * endSession is the exit path: if a session is active, it calls recordSessionEnd, which stores the
 * end time, adds the seconds elapsed since sessionStartMillis to a running total and writes
 * version info once per process. It then clears sessionActive and announces the end with a
 * package-restricted broadcast and a content-change notification, both tagged with the stored
 * total session count.
 */
package app.session2

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.config3.TagLogger
import app.json.AppUtils
import app.provider.AppLogger
import app.startup.BaseApplication
import life.enerjoy.session.inner.SessionProvider
import org.json.JSONException
import org.json.JSONObject

object SessionManager {

    internal val context = BaseApplication.instance
    internal val mainHandler = Handler(Looper.getMainLooper())

    internal var isForeground = false

    internal var pendingCount = 0

    internal var sessionActive = false

    internal var sessionStartMillis = 0L

    internal var lastSessionId: Long = -1

    /**
     * This flag lives only in memory, so version info is written at most once per process, even
     * across several session ends.
     */
    private var versionInfoSaved = false

    internal val prefs = app.common.AppUtils.preferences("session")

    fun recordSessionEnd() {
        val now = System.currentTimeMillis()
        prefs.putLong2("KEY_LAST_SESSION_END_TIME", now)

        // Elapsed time in seconds as a float, e.g. a start of 10_000 and now 12_500 give 2.5.
        val duration = (now - sessionStartMillis) / 1000f
        val currentTotal = prefs.getFloat2("KEY_TOTAL_USAGE_SECONDS", 0f)
        prefs.putFloat2(currentTotal + duration, "KEY_TOTAL_USAGE_SECONDS")

        if (TagLogger.isLogEnabled) {
            val total = prefs.getFloat2("KEY_TOTAL_USAGE_SECONDS", 0f)
            AppLogger.logger.log("SESSION", "记录会话结束: 本次时长=${duration}s, 总时长=${total}s")
        }

        if (!versionInfoSaved) {
            val versionCode = AppUtils.getVersionCode()
            val versionName = AppUtils.getVersionName() ?: ""
            val osVersion = Build.VERSION.RELEASE
            val versionJson = try {
                JSONObject().apply {
                    put("appVersion", versionCode)
                    put("appVersion", versionName)
                    put("osVersion", osVersion)
                }.toString()
            } catch (e: JSONException) {
                ""
            }
            prefs.putString2("KEY_SESSION_LAST_VERSION_INFO", versionJson)
            versionInfoSaved = true
        }
    }

    fun getTotalSessionCount(): Int = prefs.getInt2("KEY_TOTAL_SESSION_COUNT", 0)

    @Synchronized
    fun endSession() {
        // Together with @Synchronized, this guard makes any repeated or concurrent call after the
        // first a no-op until sessionActive is set again.
        if (!sessionActive) return

        val callingThreadId = Thread.currentThread().id
        if (TagLogger.isLogEnabled) {
            AppLogger.logger.log("SESSION", "endSession 开始执行, ThreadID=$callingThreadId")
        }

        recordSessionEnd()

        sessionActive = false

        if (TagLogger.isLogEnabled) {
            AppLogger.logger.log(
                "SESSION_DEBUG",
                "endSession 正在发送广播,当前会话id: ${getTotalSessionCount()}"
            )
        }
        val endIntent = Intent("le_SESSION_END").apply {
            setPackage(context.packageName)
            // The id sent is the persisted total session count, not lastSessionId.
            putExtra("le_SESSION_ID", getTotalSessionCount())
        }
        // A failed broadcast is only printed, so the content notification and the App_Closed event
        // still happen.
        try {
            context.sendBroadcast(endIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Observers get the count as an extra path segment, e.g. a count of 7 gives the
        // session-end URI followed by /7.
        context.contentResolver.notifyChange(
            SessionProvider.sessionEndUri(context).buildUpon()
                .appendEncodedPath(getTotalSessionCount().toString())
                .build(),
            null
        )

        BaseApplication.instance.appGraph?.logEvent("App_Closed", null)

        if (TagLogger.isLogEnabled) {
            AppLogger.logger.log("SESSION", "endSession 完成, ThreadID=$callingThreadId")
        }
    }
}
