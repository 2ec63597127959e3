/*
 * Combines many small interface implementations in one class, with kind choosing the branches in
 * getFlagValue, the media source methods and toString. The properties are read fresh on each
 * access: some come from remote config under Framework/CustomTracker, some from app version info
 * cached in AppUtils, some from attribution data, and one is a customer user id that is fetched
 * synchronously first and asynchronously if that fails. The companion holds preset instances plus
 * static helpers for chart baselines, body-category classification and opening a web page.
 * reportLargeTool and reportError send a DevEvent and write a matching line to Crashlytics.
 */
package app.tracking

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Pair
import coil.request.StringFormatter
import app.attribution.AttributionData
import app.attribution.SettingsSource
import app.beatmap.VersionProvider
import app.beatmap.VersionSource
import app.body.BodyCategory
import app.body.BodyPart
import app.body.id
import app.callbacks.AppCallback
import app.chart.LineData
import app.chart.endValue
import app.chart.startValue
import app.chart.LineDataSet
import app.chartview.ChartData
import app.chartview.getYChartMax
import app.chartview.getYChartMin
import app.callbacks.AnimatedViews
import app.config.remote.ConfigLoader
import app.config.remote.RemoteConfig
import app.config3.TagLogger
import app.diskcache.EventTracker
import app.engine.AnalyticsEvent
import app.engine.PooledResource
import app.hooks.Listener
import deviceid.CuidLatchCallback
import deviceid.CustomerUserIdResult
import deviceid.DeviceIdProvider
import app.ids.IdType
import app.ids.InitStatus
import app.json.AppUtils
import app.keys.EventContext
import dispatch.FlagProvider
import app.picker.ProductCombiner
import app.remoteconfig.TsConfigParser
import tsmodel.ConfigValue
import app.startup.LaunchInfoStore
import app.subscription.SubscriptionState
import app.tracker.TrackerComponent
import lifecycle.viewmodel.creation.TrackingFacade
import app.util.Logger2
import app.util6.AppUtils as HelperUtils
import app.util8.AppHelpers
import app.video.DataSourceProvider
import com.google.android.gms.common.api.internal.w_2
import com.google.android.gms.internal.measurement.zzpc_2 as zzpc
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.internal.measurement.zzpx_2 as zzpx
import com.google.android.gms.internal.measurement.zzqp_2 as zzqp
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar_2 as AnalyticsConnectorRegistrar
import com.google.firebase.crashlytics.core
import com.welletix.ids.IDs
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import life.enerjoy.justfit.module.profile.web.ProfileWebActivity
import life.enerjoy.utils.LEPackageUtils
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.gms.dynamite.DynamiteModule

/**
 * kind 17 selects the AssetFileDescriptor path for media sources, 8 changes toString, and 22 to 28
 * pick flag branches; every other value falls to the default branches.
 */
class TrackerConfig(@JvmField val kind: Int) : TrackingFacade, FactoryPools.Factory<Any>, VersionSource, EventTracker,
    kotlin.coroutines.f_2, ProductCombiner, AppCallback, DataSourceProvider, Listener, w_2, FlagProvider {

    /**
     * The component argument is not stored, and kind becomes 0.
     */
    constructor(component: TrackerComponent) : this(0)

     companion object {
         // DEFAULT has kind 14, so it uses the else branch for flags and the ParcelFileDescriptor
         // path for media.
         @JvmField
         val DEFAULT = TrackerConfig(14)

         /** Whether this is a debug build (the app's debuggable flag): SettingsMenuAction prints a failed link's stack trace only then. */
         @JvmStatic
         val isDebug: Boolean
             get() = AppHelpers.isDebuggable()

         @JvmField
         val FLAG_22 = TrackerConfig(22)

         @JvmField
         val FLAG_23 = TrackerConfig(23)

         @JvmField
         val FLAG_24 = TrackerConfig(24)

         @JvmField
         val FLAG_25 = TrackerConfig(25)

         @JvmField
         val FLAG_26 = TrackerConfig(26)

         @JvmField
         val FLAG_27 = TrackerConfig(27)

         @JvmField
         val FLAG_28 = TrackerConfig(28)

         @JvmField
         val FLAG_29 = TrackerConfig(29)

         @JvmStatic
         fun getSharedConfig(): ConfigValue {
             // The lazily built parser value is cast to ConfigValue, so a value of any other type
             // throws ClassCastException.
             return TsConfigParser.parserLazy.value as ConfigValue
         }

         @JvmStatic
         fun getIconHD(dataSet: LineDataSet, chartData: ChartData): Float {
             var maxValue = chartData.getYChartMax()
             var minValue = chartData.getYChartMin()
             val lineData: LineData = chartData.getLineData()

             // A data set that starts above zero and ends below it gets a baseline of exactly 0.
             if (dataSet.startValue > 0f && dataSet.endValue < 0f) {
                 return 0f
             }
             // Example: with chart min -30 and line yMin 5, yMax 20, maxValue is cleared to 0 and
             // minValue stays -30, so an endValue of 3 returns -30.
             if (lineData.yMax > 0f) {
                 maxValue = 0f
             }
             if (lineData.yMin < 0f) {
                 minValue = 0f
             }
             if (dataSet.endValue >= 0f) {
                 return minValue
             }
             return maxValue
         }


         /**
          * 根据传入的 BodyPart 列表判定 BodyCategory
          *
          * @param values BodyPart id 列表
          */
         @JvmStatic
         fun classifyMuscleGroups(values: List<Int>): BodyCategory {
             // Ids that match no BodyPart are dropped before classification.
             val parts = values.map { id ->
                 BodyPart.entries.find { it.id == id }
             }.filterNotNull()

             // Order matters: an empty list, or one with only unknown ids, passes this all() check
             // and is classified abs.
             if (parts.all { it == BodyPart.Abs }) {
                 return BodyCategory.abs
             }
             if (parts.all { it == BodyPart.Butt || it == BodyPart.Legs }) {
                 return BodyCategory.lower
             }
             if (parts.all { it == BodyPart.Back || it == BodyPart.Arms || it == BodyPart.Chest || it == BodyPart.Shoulder }) {
                 return BodyCategory.upper
             }
            // Reached by any mix across groups, for example [Abs, Legs], which fails all three
            // checks.
            return BodyCategory.full
        }

        @JvmStatic
        fun openWebPage(context: Context, title: String, url: String) {
            val intent = Intent(context, ProfileWebActivity::class.java)
            intent.putExtra("EXTRA_TITLE", title)
            intent.putExtra("EXTRA_URL", url)
            context.startActivity(intent)
        }

    }

    /**
     * 上报大型工具
     */
    fun reportLargeTool(msg: String) {
        // Only the tagging depends on the debug flag; the event is reported and logged either way.
        if (TagLogger.debug) {
            Logger2.logger.tag("TooLargeTool")
        }
        val eventData = mapOf(
            kotlin.Pair("type", "largeTool"),
            kotlin.Pair("msg", msg)
        )
        StringFormatter.report("DevEvent", "name", eventData, "DevEvent")

        "event: DevEvent".let { message ->
            AppHelpers.getCrashlytics().core.log(message)
        }
    }

    fun reportError(e: RuntimeException) {
        // A null message returns without reporting anything; otherwise the same "largeTool" type
        // is sent, with the msg prefixed by "error: ".
        val errMessage = e.message ?: return
        val eventData = mapOf(
            kotlin.Pair("type", "largeTool"),
            kotlin.Pair("msg", "error: $errMessage")
        )
        StringFormatter.report("DevEvent", "name", eventData, "DevEvent")

        "event: DevEvent".let { message ->
            AppHelpers.getCrashlytics().core.log(message)
        }
    }

    override val title: String get() = LEPackageUtils.clarifyString(RemoteConfig.getString("Framework", "CustomTracker", "CryptoKey"))
    override val timestamp: Long get() {
        AppHelpers.getInstance()
        return LaunchInfoStore.appBaseTime
    }
    override val email: String get() {
        // The cached name is reused when it is non-empty. Otherwise it is read from PackageInfo
        // and cached even if it is null or empty. Example: with the cache at "" and a package
        // version of "1.2.0", the cache is set and "1.2.0" is returned, while no name at all
        // yields "".
        var versionName: String? = AppUtils.cachedVersionName
        if (TextUtils.isEmpty(versionName)) {
            val packageManager = AppHelpers.getInstance().getPackageManager()
            versionName = try {
                val name = packageManager.getPackageInfo(AppHelpers.getInstance().getPackageName(), 16384).versionName
                AppUtils.cachedVersionName = name
                if (name == null || name.isEmpty()) null else AppUtils.cachedVersionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                // On lookup failure the old cached value, which may be empty or null, is returned.
                AppUtils.cachedVersionName
            }
        }
        return versionName ?: ""
    }
    override val locale: String get() {
        val campaign: String = HelperUtils.parseAttribution().campaign
        // An empty campaign is reported as "unknown".
        return if (campaign.isEmpty()) "unknown" else campaign
    }
    override val label: String get() {
        val detail: AttributionData = HelperUtils.parseAttribution()
        // The checks run in order: the organic flag gives "undecided", an ORGANIC source gives
        // "organic", an empty channel gives "unknown", and otherwise the channel itself is
        // returned.
        if (detail.organic) return "undecided"
        if (detail.source == SettingsSource.ORGANIC) return "organic"
        if (detail.channel.isEmpty()) return "unknown"
        return detail.channel
    }
    override val level: Int get() {
        val versionCode = AppUtils.cachedVersionCode
        // A negative cached code means not yet loaded; if the lookup then fails, that negative
        // value is returned unchanged.
        if (versionCode >= 0) {
            return versionCode
        }
        val pm = AppHelpers.getInstance().getPackageManager()
        try {
            AppUtils.cachedVersionCode = pm.getPackageInfo(AppHelpers.getInstance().getPackageName(), 16384).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return AppUtils.cachedVersionCode
    }
    override val count: Int get() = RemoteConfig.getInt(1, "Framework", "CustomTracker", "MinUploadCount")
    override val index: Int get() = RemoteConfig.getInt(100, "Framework", "CustomTracker", "UserSegment")
    val eventSubmitUrl: String get() = RemoteConfig.getString("Framework", "CustomTracker", "EventSubmitUrl")
    /**
     * summary always mirrors eventSubmitUrl, so both read the same config key.
     */
    override val summary: String get() = eventSubmitUrl
    /**
     * Walks the cached config along Framework, CustomTracker and Enable. It returns false only for
     * a Boolean false leaf: {"Enable":false} gives false, while a missing config, a non-Map middle
     * node, a string "false" or any exception gives true.
     */
    override val isVisible: Boolean get() {
        val keys = arrayOf("Framework", "CustomTracker", "Enable")
        val root: Map<*, *>? = ConfigLoader.cachedConfig
        try {
            var result: Any? = null
            if (root != null && root.isNotEmpty()) {
                var current: Any? = root
                // 逐级查找，中间节点不是 Map 时结果为空
                for ((index, key) in keys.withIndex()) {
                    // The first pass casts the root, which is a Map, and later passes are reached
                    // only after the previous value passed the Map check below, so this cast
                    // holds.
                    current = (current as Map<*, *>)[key]
                    if (index == keys.size - 1) {
                        result = current
                        break
                    }
                    if (current !is Map<*, *>) break
                }
            }
            if (result is Boolean) return result
        } catch (ignored: Exception) {
        }
        return true
    }
    override val isEnabled: Boolean get() = SubscriptionState.hasSubscription()
    override val id: String get() {
        DeviceIdProvider.initCuid()
        // The holder lets CuidLatchCallback write the async result, which this thread reads after
        // await returns.
        val customerUserIdResultHolder: Ref.ObjectRef<CustomerUserIdResult> = Ref.ObjectRef<CustomerUserIdResult>()
        val manager = IDs.instance
        val cuid: Pair<Pair<String, IdType>, InitStatus> = manager.cuid
        val initialResult = DeviceIdProvider.toCustomerUserIdResult(cuid)
        customerUserIdResultHolder.element = initialResult
        val error = initialResult.error
        // The id is returned without waiting only when the synchronous lookup reports no error.
        if (error == InitStatus.NOT_ERR) {
            DeviceIdProvider.reportError(error, initialResult.id, "cuid")
            return customerUserIdResultHolder.element.id
        }
        // 同步获取失败时改为异步获取并等待结果
        val latch = CountDownLatch(1)
        manager.getCUIDAsync(CuidLatchCallback(customerUserIdResultHolder as Any as Ref.ObjectRef<CustomerUserIdResult?>, latch))
        // Blocks the calling thread with no timeout until the callback counts the latch down.
        latch.await()
        DeviceIdProvider.reportError(
            customerUserIdResultHolder.element.error,
            customerUserIdResultHolder.element.id,
            "cuid"
        )
        return customerUserIdResultHolder.element.id
    }

    /**
     * No cache file is ever provided, for any event context.
     */
    override fun getCacheFile(key: EventContext): File? = null

    /**
     * The pool gets a new PooledResource on each call.
     */
    override fun create(): Any {
        return PooledResource()
    }

    override fun handleEvent(data: EventContext, event: AnalyticsEvent) {
    }

    override fun checkVersionState(context: Context, moduleId: String, holder: VersionProvider): DynamiteModule.VersionPolicy.SelectionResult {
        val result = DynamiteModule.VersionPolicy.SelectionResult()
        result.localVersion = holder.resolveDefaultVersion(context, moduleId)
        // Unlike MediaHelper, the remote version is always queried with true, whatever the local
        // version is; the selection rules are the same (0 when both are 0, -1 when local is at
        // least remote, 1 otherwise).
        val currentAppVersion = holder.resolveVersion(context, moduleId, true)
        result.remoteVersion = currentAppVersion
        val cached = result.localVersion
        if (cached == 0 && currentAppVersion == 0) {
            result.selection = 0
            return result
        }
        result.selection = if (cached >= currentAppVersion) -1 else 1
        return result
    }

    override fun getFlagValue(): Any? {
        // Kinds 22 to 28 have their own branches, with 26 and 27 converted to Int; any other kind,
        // including 29, 14 and 0, uses the else branch.
        return when (kind) {
            22 -> zzpi.zza()
            23 -> zzpx.zza()
            24 -> zzqp.zzd()
            25 -> zzpc.zze()
            26 -> zzpc.zzal().toInt()
            27 -> zzpc.zzaq().toInt()
            28 -> zzpc.zzn()
            else -> zzpc.zzT()
        }
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        when (kind) {
            17 -> {
                // The asset descriptor's offset and length limit reading to the asset's range
                // within the shared file; a source of the wrong type throws ClassCastException.
                val afd = source as AssetFileDescriptor
                extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            else -> {
                // For every kind except 17, the source must be a ParcelFileDescriptor and the
                // whole descriptor is read.
                val pfd = source as ParcelFileDescriptor
                extractor.setDataSource(pfd.fileDescriptor)
            }
        }
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        // Uses the same kind-to-source-type mapping as setExtractorSource.
        when (kind) {
            17 -> {
                val afd = source as AssetFileDescriptor
                retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            else -> {
                val pfd = source as ParcelFileDescriptor
                retriever.setDataSource(pfd.fileDescriptor)
            }
        }
    }

    override fun registerComponent(container: AnimatedViews): Any {
        return AnalyticsConnectorRegistrar.zza(container)
    }

    override fun format2(n: Any?): String {
        // Pads to two digits, so 5 becomes "05", while 123 stays "123"; an argument that is not an
        // Int throws ClassCastException.
        return String.format("%02d", n as Int?)
    }

    override fun toString(): String {
        // Only kind 8 gets this fixed name; every other kind uses the default Object string.
        if (kind == 8) {
            return "CompositionErrorContext"
        }
        return super.toString()
    }

}
