package app.guide4

import app.achievement.WsUserInfoStore
import app.config2.AccountS2sConfigManager
import app.config3.TagLogger
import app.profile.TrackingHelper
import app.util.Logger2
import app.util8.AppHelpers
import com.google.gson.Gson

object AppLogger {

    /**
     * A centralized event logging method.
     * It injects S2S (Server-to-Server) information at the call time.
     * @param eventName The name of the event.
     * @param params Optional additional parameters for the event.
     */
    fun logEvent(eventName: String, params: Map<String, Any?>? = null) {
        // These checks run in order: config ready, non-empty device id, non-empty pathId. If any
        // of them fails, the event is dropped and not queued.
        if (!AccountS2sConfigManager.isReady) {
            if (TagLogger.TagLogger) Logger2.w("AppLogger")
            return
        }

        val deviceId = WsUserInfoStore.wsDeviceId
        if (deviceId.isEmpty()) {
            if (TagLogger.TagLogger) Logger2.w("AppLogger")
            return
        }

        val lastAttributionPathInfo = WsUserInfoStore.lastAttributionPathInfo
        val pathId = lastAttributionPathInfo?.pathId
        if (pathId.isNullOrEmpty()) {
            if (TagLogger.TagLogger) Logger2.w("AppLogger")
            return
        }

        // 直接使用 params，并添加 device_id
        val finalParams = params?.toMutableMap() ?: mutableMapOf()

        // These keys overwrite any caller-supplied keys with the same names.
        finalParams["case_id"] = AccountS2sConfigManager.caseIdsJson
        finalParams["device_id"] = deviceId
        // 添加 extra_info 字段
        finalParams["extra_info"] = Gson().toJson(mapOf("bm_id" to "15777170", "acquisition_id" to pathId))

        TrackingHelper.trackEvent(eventName, finalParams)
    }

    /** Writes a page's event (WSGuideFragment's onboarding events) to the debug log under [tag]. */
    fun logEvent(event: Any?, tag: String) {
        if (TagLogger.TagLogger) Logger2.d(tag, event.toString())
    }

    /** Records a caught exception with Crashlytics (WSGuideFragment's failed benefit prefetch). */
    fun logException(e: Throwable) {
        AppHelpers.crashlytics.recordException(e)
    }

    /**
     * Tracks an event and writes it to the Crashlytics log.
     * @param name The name of the event.
     * @param params Optional parameters for the event.
     */
    fun trackEventWithParams(name: String, params: Map<String, Any>? = null) {
        TrackingHelper.trackEvent(name, params?.toMutableMap() ?: mutableMapOf())
        AppHelpers.crashlytics.log("event: $name")
    }
}
