/*
 * Builds the flat map of common analytics parameters, as string keys and values, from attribution
 * state, stored preferences, device ids and app launch data. Attribution is read from its flow on
 * the main dispatcher first, and it decides the media source. A random segment id is drawn once
 * and kept in the tracking preferences, so later calls reuse it. The AppsFlyer id is filled in
 * only when the attribution defaults flag is true and the app helper is already initialized.
 */
package analytics

import android.content.Context
import app.attribution.AttributionDefaults
import app.attribution.AttributionTrackers
import app.attribution.SettingsSource
import app.preferences.SharedPrefs
import app.startup.LaunchInfoStore
import deviceid.DeviceIdProvider
import app.util8.AppHelpers
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.ranges.IntRange

object CommonParams {
    
    // 延迟初始化的 SharedPrefs 实例
    private val prefsLazy = lazy(LazyThreadSafetyMode.NONE) { SharedPrefs(KeyValueKeys.TRACK_SP_KEY, Context.MODE_PRIVATE) }

    suspend fun buildParams(): Map<String, String> {
        val attr = withContext(Dispatchers.Main) { AttributionTrackers.attribution.first() }

        // The organic flag is checked first, so it yields "undecided" even when the source is
        // ORGANIC; "organic" appears only when the flag is false.
        val media = when {
            attr.organic -> "undecided"
            attr.source == SettingsSource.ORGANIC -> "organic"
            else -> attr.channel
        }
        val list = mutableListOf<Pair<String, String>>()

        val sp by prefsLazy
        // IntRange(0, 9999) is inclusive, giving 10000 buckets; a first draw of, say, 4821 is
        // stored and returned on every later call.
        val segmentId = if (sp.contains("KEY_USER_ID_SEGMENT_ID")) {
            sp.getInt("KEY_USER_ID_SEGMENT_ID", 0)
        } else {
            val random = IntRange(0, 9999).random()
            sp.putInt(random, "KEY_USER_ID_SEGMENT_ID")
            random
        }
        list.add("segment_id" to segmentId.toString())
        list.add("cuid" to DeviceIdProvider.getCuidSuspend().id)
        list.add("platform" to "android")
        list.add("device_os" to "android")
        list.add("gaid" to DeviceIdProvider.getGaidSuspend().id)
        // The result is empty when the defaults value is false or null; an uninitialized helper is
        // initialized here, and that call still reports empty.
        list.add("appsflyer_id" to (if(AttributionDefaults.defaults.value == true){
            if(!AppHelpers.getInstance().isInitialized()){
                AppHelpers.getInstance().initialize()
                ""
            } else{
                AppsFlyerLib.getInstance().getAppsFlyerUID(AppHelpers.getInstance()) ?: ""
            }
        }else ""))

        val versionName = com.app.text5.AppUtils.getCachedVersionName() ?: ""
        list.add("app_version" to versionName)
        list.add("uuid" to LaunchInfoStore.getAppUuid(AppHelpers.getInstance()))
        list.add("install_time" to LaunchInfoStore.getAppBaseTime(AppHelpers.getInstance()).toString())
        list.add("media_source" to media)
        // An empty campaign is sent as "unknown".
        list.add("media_campaign" to attr.campaign.ifEmpty { "unknown" })
        return list.toMap()
    }
}
