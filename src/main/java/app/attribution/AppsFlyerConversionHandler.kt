/*
 * Handles AppsFlyer attribution callbacks. A successful conversion payload goes through these
 * steps in order: it is routed through OneLinkRouter's engine, stored as JSON under KEY_AF_DATA,
 * reported as AppsFlyerDeepLinkEvent at most once every 12 hours, and always reported as
 * AppsFlyerCallbackResult. It then triggers a broadcast limited to this package and its
 * LE_FRAMEWORK permission. The other callbacks only trace through TagLogger, and a conversion-data
 * failure also logs an analytics event.
 */
package app.attribution

import android.content.Intent
import app.config3.TagLogger
import app.deeplink.EventSource
import app.deeplink.OneLinkRouter
import app.provider.AppLogger
import app.startup.BaseApplication
import app.util8.AppHelpers
import com.appsflyer.AppsFlyerConversionListener
import org.json.JSONObject
import kotlin.math.abs

class AppsFlyerConversionHandler : AppsFlyerConversionListener {
    override fun onAppOpenAttribution(map: Map<String, String>) {
        TagLogger.t(
            AppLogger.logger,
        ) { map.toString() }
    }

    override fun onAttributionFailure(s: String) {
        TagLogger.t(
            AppLogger.logger,
        ) { null }
    }

    override fun onConversionDataFail(s: String?) {
        BaseApplication.instance.getAnalytics()?.logEvent("AppsFlyerCallbackFailed", null)
        TagLogger.t(
            AppLogger.logger,
        ) { null }
    }

    override fun onConversionDataSuccess(data: Map<String, Any>?) {
        // Null or empty data stops here, so nothing is routed, stored, reported or broadcast.
        if (data == null || data.isEmpty()) return

        TagLogger.t(
            AppLogger.logger,
        ) { AttributionTrackers.getRegisteredKeys().size.toString() + data.toString() }
        // The same resolveLink call runs once per entry from getRegisteredKeys, with identical
        // arguments each time; with no entries the router is never called.
        for (observer in AttributionTrackers.getRegisteredKeys()) {
            OneLinkRouter.processingEngine.resolveLink(
                EventSource.Conversion, data, null, false, false
            )
        }

        // 2. 持久化数据
        val dataJson: String
        // If JSONObject construction throws, the method returns after routing, so nothing is
        // stored, reported or broadcast.
        try {
            val jsonObj = JSONObject(data)
            dataJson = jsonObj.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        AttributionTrackers.getDefaults().putString("KEY_AF_DATA", dataJson)

        TagLogger.t(
            AppLogger.logger,
        ) { null }

        // 3. 埋点上报 (AppsFlyerDeepLinkEvent)
        val eventParams: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
        // 将完整的 JSON 放入一个参数中
        eventParams["original_value"] = dataJson

        // 3.2 挑选需要单独上报的关键参数
        val targetKeys: Array<String> = arrayOf<String>(
            "af_status",
            "media_source",
            "af_c_id",
            "campaign",
            "agency",
            "af_siteid"
        )

        // Only non-empty String values are copied, so a numeric or empty af_siteid is left out
        // while original_value still contains it.
        for (key in targetKeys) {
            val value = data.get(key)
            // 仅上报非空的 String 值
            if (value is String && value.length > 0) {
                eventParams.put(key, value)
            }
        }

        // 3.3 频率控制：间隔不足时不重复上报
        val lastReportTime = AttributionTrackers.getDefaults().getLong(
            "KEY_FETCH_FINISH_TIME",
            0
        )
        val currentTime = System.currentTimeMillis()
        // Because of abs, a stored time later than now also counts by its distance. For example, a
        // last report at 10:00 and now 21:59 gives about 43,140,000 ms, which is under the limit
        // and skips the report.
        val timeSpan = abs(currentTime - lastReportTime)
        // 12 × 60 × 60 × 1000 = 43,200,000 ms.
        val twelveHours = 12 * 60 * 60 * 1000L
        if (timeSpan >= twelveHours) {
            BaseApplication.instance.getAnalytics()?.logEvent("AppsFlyerDeepLinkEvent", eventParams)
            // 记录本次上报时间
            AttributionTrackers.getDefaults().putLong(
                "KEY_FETCH_FINISH_TIME",
                currentTime
            )
        }

        // 4. 结果上报与广播通知
        val result: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
        // Unlike the throttled event, this result event is logged on every successful callback
        // that reaches this point.
        result.put("result", dataJson)

        val adsetKeys: Array<String> = arrayOf<String>("af_adset_id", "af_adset")

        for (key in adsetKeys) {
            val value = data.get(key)
            // 仅上报非空的 String 值
            if (value is String && value.length > 0) {
                result.put(key, value)
            }
        }
        BaseApplication.instance.getAnalytics()?.logEvent("AppsFlyerCallbackResult", result)

        val intent: Intent?
        intent = Intent("le_action_af_result")
        // setPackage keeps the intent inside this app, and the permission argument means only
        // receivers holding that permission get it.
        intent.setPackage(AppHelpers.getInstance().getPackageName())
        AppHelpers.getInstance().sendBroadcast(
            intent,
            AppHelpers.getInstance().getPackageName() + ".permission.LE_FRAMEWORK"
        )
    }
}
