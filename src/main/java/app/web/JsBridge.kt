/*
 * Exposes methods that JavaScript in a WebView can call, each marked @JavascriptInterface and
 * taking string or int arguments from page script. Query methods build their answer synchronously
 * and return it as JSON text or a Boolean. Methods that touch UI or navigation hand their work to
 * the main handler or to a coroutine, because these calls arrive on WebView's bridge thread rather
 * than the main thread. WebActionTask reads context and host back from this bridge, and the
 * clipboard and WebActionTask paths skip their work when these are null.
 */
package app.web

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.JavascriptInterface
import app.config3.TagLogger
import app.coroutine.context.DelayUtils
import app.util8.AppHelpers
import app.billing.SharedUtils as JsonUtils
import app.web.JsBridgeMethods.methodNames
import logging.Logger
import app.mainthread.MainThreadHelper
import org.json.JSONArray
import org.json.JSONObject
import app.ui.selection.TextActionCoroutine
import app.util9.AppUtils
import app.main.tab.TabType
import tasks.RolloutsPersistTask
import app.profile.TrackingHelper
import utils.SharedUtils
import androidx.navigation.NavController
import app.info.VersionUtils as AppVersion
import com.google.firebase.crashlytics.recorder
import java.util.TimeZone

/**
 * params is expected to be JSON object text. getParamsFromApp merges it into its result, and text
 * that does not parse is passed through whole under one key.
 */
class JsBridge(
    val context: Context?,
    val host: NavController?,
    val params: String,
    scene: String
) {
    // ===== Public API ===== //

    @JavascriptInterface
    fun getParamsFromApp(): String {
        val methodNames = methodNames
        val appInfoParams = JSONObject()
        appInfoParams.put("appType", "android")
        val appVersion = AppVersion.getVersionName()
        appInfoParams.put("app_info_version", appVersion ?: "")
        val appContext = AppHelpers.getContext()
        val packageManager = appContext.packageManager
        val buildVersion = try {
            // If the package lookup throws NameNotFoundException, the build version is reported as
            // -1.
            packageManager.getPackageInfo(appContext.packageName, 0).longVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1L
        }
        appInfoParams.put("app_info_build_version", buildVersion.toString())
        appInfoParams.put("device_info_brand", Build.BRAND)
        appInfoParams.put("device_info_category", Build.MODEL)
        appInfoParams.put("device_info_os_version", Build.VERSION.RELEASE)
        // getOffset returns milliseconds and includes daylight saving at this instant. For
        // example, UTC+5:30 gives 19800000 / 1000 = 19800 seconds.
        appInfoParams.put("device_info_time_zone_offset_seconds", TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000)
        val params = this@JsBridge.params
        if (params.isNotEmpty()) {
            try {
                val json = JSONObject(params)
                val keys = json.keys()
                while (keys.hasNext()) {
                    val k = keys.next()

                    // App-set keys win on collision. For example, params {"appType":"web","x":1}
                    // adds only x.
                    if (!appInfoParams.has(k)) {
                        appInfoParams.put(k, json.get(k))
                    }
                }
            } catch (e: Exception) {
                // When params is not a JSON object, the raw text is kept under the key "params"
                // instead of being dropped.
                appInfoParams.put("params", params)
            }
        }

        val result = appInfoParams.toString()
        if (TagLogger.enabled) {
            Logger.d("call:getParamsFromApp, result:$result" )
        }
        return result
    }


    @JavascriptInterface
    fun getMethods(): String {
        val methodNames = methodNames
        val methodsInString = JSONArray()
        // The array follows the iteration order of methodNames.
        methodNames.forEach { name: String -> methodsInString.put(name) }
        val result = methodsInString.toString()

        if (TagLogger.enabled) {
            Logger.d("call:getMethods, result:$result" )
        }
        return result
    }

    @JavascriptInterface
    fun hasMethod(methodName: String): Boolean {
        val methodNames = methodNames
        // This is an exact, case-sensitive string match against the same names that getMethods
        // returns.
        val contain = methodNames.contains(methodName)

        if (TagLogger.enabled) {
            Logger.d("call:hasMethod, methodName:$methodName, result:$contain" )
        }
        return contain
    }

    @JavascriptInterface
    fun closePage() {
        // The work is launched as a TextActionCoroutine in DelayUtils' default scope, so control
        // returns to script at once.
        DelayUtils.launch(DelayUtils.defaultScope(), null, null, TextActionCoroutine(this, null, 10), 3)
    }

    @JavascriptInterface
    fun copyToClipboard(text: String) {
        if (TagLogger.enabled) {
            Logger.d("call:copyToClipboard, content:$text" )
        }

        try {
            // The as? cast yields null when context is null or the service is not a
            // ClipboardManager, and then the copy is skipped.
            val clipboard: ClipboardManager? = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if (clipboard != null) {
                val clip = ClipData.newPlainText(AppUtils.getLocalizedString(2131952381), text)
                clipboard.setPrimaryClip(clip)
            }
        } catch (e: Exception) {
            if (TagLogger.enabled) {
                Logger.e("copyToClipboard error:${e.message}")
            }
        }
    }

    @JavascriptInterface
    fun openWebLink(url: String) {
        if (TagLogger.enabled) {
            Logger.d("call:openWebLink, url:$url" )
        }

        // The URL is passed on unchanged, together with a context that may be null.
        SharedUtils.openUrl(context, url)
    }


    @JavascriptInterface
    fun openAppFeedBack(type: String) {
        if (TagLogger.enabled) {
            Logger.d("call:openAppFeedBack, action:$type" )
        }

        // Kind 0 makes WebActionTask map type to a feedback page on the main thread.
        MainThreadHelper.mainHandler.post(WebActionTask(this, type, 0))
    }

    @JavascriptInterface
    fun openAPPLink(key: String) {
        if (TagLogger.enabled) {
            Logger.d("call:openAPPLink, url:$key" )
        }

        // Kind 1 makes WebActionTask navigate host, passing key as the url argument.
        MainThreadHelper.mainHandler.post(WebActionTask(this, key, 1))
    }

    @JavascriptInterface
    fun navigateToTab(tab: Int) {
        if (TagLogger.enabled) {
            Logger.d("call:navigateToTab, tab:$tab" )
        }

        val result = methodNames
        // Tab numbers 1 to 4 map to the four TabType values. Any other number, such as 0, is
        // logged and ignored without posting anything.
        val tabType: TabType = when (tab) {
            1 -> TabType.MyPlan
            2 -> TabType.Workout
            3 -> TabType.Activities
            4 -> TabType.Profile
            else -> {
                if (TagLogger.enabled) {
                    Logger.e("navigateToTab error, unknown tab:$tab" )
                }
                return
            }
        }
        // 异步执行
        MainThreadHelper.mainHandler.post(RolloutsPersistTask(15, this, tabType))
    }

    @JavascriptInterface
    fun reportEvent(event: String) {
        try {
            // Malformed JSON throws here and is caught below, so nothing is tracked for it.
            val json = JSONObject(event)
            if (TagLogger.enabled) {
                Logger.d("Crashlytics recordEvent: $json")
            }

            val eventName = json.optString("eventName")
            val params = json.optJSONObject("params")
            // A missing or non-object params yields an empty mutable map instead of null.
            val attributes = params?.let { JsonUtils.jsonObjectToMap(it) }
            TrackingHelper.trackEvent(eventName, attributes?.toMutableMap() ?: mutableMapOf())
            // Only the event name, not its attributes, goes into the Crashlytics log.
            AppHelpers.getCrashlytics().recorder.log("event: $eventName")
        } catch (e: Exception) {
            if (TagLogger.enabled) {
                Logger.e("Crashlytics recordEvent error, error:${e.message}")
            }
        }
    }
}
