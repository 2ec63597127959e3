// Library names and a stand-in for the Facebook SDK's user-settings fetch as app.workout.review.AutoEventSetupRunnable
// (kinds other than 0) runs it: ContextHelper = FacebookSdk's application id and context; GraphRequest's graph-path request
// under newRequest and its synchronous run under execute. AppEventSettings stands in for UserSettingsManager's private
// settings: the auto-init setting (the SDK's public FacebookSdk.getAutoInitEnabled), the auto-event-setup setting that the runnable fills
// (value, lastTimestamp), the store that keeps it in the app's preferences, and the fetching flag.
package app.events

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import java.util.concurrent.atomic.AtomicBoolean

object ContextHelper {
    @JvmStatic fun getAppId(): String = FacebookSdk.getApplicationId()
    @JvmStatic fun getContext(): Context = FacebookSdk.getApplicationContext()
}

fun GraphRequest.Companion.newRequest(token: com.facebook.AccessToken?, path: String?, callback: GraphRequest.Callback?): GraphRequest =
    GraphRequest.newGraphPathRequest(token, path, callback)

fun GraphRequest.execute(): GraphResponse = executeAndWait()

object AppEventSettings {
    class Setting(val key: String) {
        var value: Boolean? = null
        var lastTimestamp = 0L
    }

    object AutoInitSetting {
        fun isEnabled(): Boolean = FacebookSdk.getAutoInitEnabled()
    }

    /** Keeps a setting's value and time in the app's preferences under the setting's key. */
    object Store {
        fun save(setting: Setting) {
            ContextHelper.getContext().getSharedPreferences("app_event_settings", Context.MODE_PRIVATE).edit()
                .putBoolean(setting.key, setting.value ?: false)
                .putLong(setting.key + "_timestamp", setting.lastTimestamp)
                .apply()
        }
    }

    @JvmField val autoInitSetting = AutoInitSetting
    @JvmField val autoEventSetupSetting = Setting("auto_event_setup_enabled")
    @JvmField val store = Store
    @JvmField val isFetching = AtomicBoolean(false)
}
