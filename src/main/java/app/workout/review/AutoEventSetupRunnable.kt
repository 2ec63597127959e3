/*
 * Runnable that does one of two jobs, chosen by index. Index 0 passes delay to the tracker of
 * whichever store FeatureSwitch selects. Any other index runs a remote check of whether auto event
 * setup is enabled for the advertiser id and saves the answer into AppEventSettings, using delay
 * as the saved timestamp. That check runs only when the auto-init setting is on and the fetched
 * remote settings support it, and it clears the isFetching flag on every path that does not throw.
 */
package app.workout.review

import android.os.Bundle
import app.crash2.CrashReporter
import app.events.AppEventSettings
import app.events.ContextHelper
import app.fallback.FallbackStore
import app.feature.FeatureSwitch
import app.primary.PrimaryStore
import com.facebook.GraphRequest as ScreenTracker
import app.events.execute
import app.events.newRequest
import app.settings.FeatureSettings
import app.settings.SettingsFetcher
import app.settings.advertiserId
import app.settings.supportsAutoEventSetup
import app.tracking.TimestampTracker

class AutoEventSetupRunnable(private val index: Int, private val delay: Long) : Runnable {
    override fun run() {
        when (index) {
            // PrimaryStore is used when FeatureSwitch is enabled and FallbackStore otherwise; the
            // cast assumes that store's tracker is a TimestampTracker.
            0 -> ((if (FeatureSwitch.isEnabled()) PrimaryStore.instance else FallbackStore.instance)
                .tracker as TimestampTracker).update(delay)
            else -> {
                // Returns at once when CrashReporter holds a record under AppEventSettings, which
                // skips the fetch and leaves isFetching untouched.
                if (CrashReporter.isRecorded(AppEventSettings::class.java)) {
                    return
                }
                try {
                    if (AppEventSettings.autoInitSetting.isEnabled()) {
                        val remoteSettings = SettingsFetcher.fetch(ContextHelper.getAppId(), false)
                        if (remoteSettings != null && remoteSettings.supportsAutoEventSetup) {
                            val appFlyersId =
                                FeatureSettings.fromContext(ContextHelper.getContext())?.advertiserId
                            // Without an advertiser id no request is sent, but isFetching is still
                            // cleared below.
                            if (appFlyersId != null) {
                                val params = Bundle().apply {
                                    putString("advertiser_id", appFlyersId)
                                    putString("fields", "auto_event_setup_enabled")
                                }

                                // Requests only the auto_event_setup_enabled field of the app node
                                // for this advertiser id.
                                val adResult = ScreenTracker.newRequest(
                                    null,
                                    "app",
                                    null
                                ).apply {
                                    parameters = params
                                }.execute()
                                // 解析 JSON 数据
                                val result = adResult.jsonObject
                                // A response without a JSON object leaves the stored setting
                                // unchanged; a missing field is saved as false.
                                if (result != null) {
                                    val data = AppEventSettings.autoEventSetupSetting.apply {
                                        value =
                                            result.optBoolean("auto_event_setup_enabled", false)
                                        lastTimestamp = delay
                                    }
                                    AppEventSettings.store.save(data)
                                }
                            }
                        }
                    }
                    AppEventSettings.isFetching.set(false)
                } catch (t: Throwable) {
                    CrashReporter.recordThrowable(t, AppEventSettings::class.java)
                }
            }
        }
    }
}
