/*
 * Holds server-assigned experiment settings for the signed-in account, persists them in shared
 * preferences and serves typed values that fall back to caller defaults. loadFromStorage restores
 * the last response, custom audience and fetch time. init merges audience properties, registers
 * lifecycle and connectivity listeners and marks the manager fully initialized, after which
 * refresh may launch fetchAndApply on an IO scope. fetchAndApply posts an audience JSON built from
 * device, locale and install data, then under lock swaps in the response and saves it with
 * per-account case IDs. Readers go through getVariation, and reset clears memory, preferences and
 * receivers.
 */
package app.config2

import account.AccountManager
import ai.plan.WSAIAlgorithm as AiAlgorithm
import app.api.ServerApi
import app.attribution.AttributionDefaults
import app.coroutine4.EventLiveData
import app.config3.TagLogger
import deviceid.DeviceIdProvider
import app.handler.MultiTypeHandler
import app.help.LazyInitializer
import app.lifecycle2.AppLifecycleTracker
import app.mainthread.MainThreadHelper
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preferences.createLongParam
import app.preferences.createStringParam
import storage.openSharedPrefs
import app.util.ConnectivityReceiver
import app.util.Logger2
import app.util8.AppHelpers
import app.util10.AppInstallInfo
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import startup.PreloadState as State
import startup.ComponentStateListener as NetworkStateListener

object AccountS2sConfigManager : PrefsHolder {
    override fun getPrefs(): SharedPrefs = openSharedPrefs("AccountS2SApConfig")

    /**
     * Last applied response as JSON, written by fetchAndApply and read back by loadFromStorage;
     * empty means there is nothing to restore.
     */
    private var currentApConfigsJson     by createStringParam("currentApConfigs", "")
    /**
     * JSON of the merged customAudience, written by init, restored by loadFromStorage and emptied
     * by reset.
     */
    var customUserPropertiesJson by createStringParam("customUserProperties", "")
    /**
     * Persisted copy of lastFetchTime in epoch seconds, so the one-hour refresh throttle survives
     * a restart.
     */
    private var savedLastFetchSuccessTime by createLongParam("lastFetchSuccessTime")

    /**
     * Guards the response swap together with its account check, the caseIdsJson/currentAccountId
     * pair, and reset, so these are never seen half-updated.
     */
    val lock = Any()

    /**
     * JSON object mapping issue keys to case IDs for currentAccountId, or "{}" when there is no
     * account or nothing stored.
     */
    var caseIdsJson = "{}"
    val fetchTrigger = EventLiveData<Unit>(2)
    val gson: Gson by lazy { LazyInitializer(17).invoke() as Gson }

    /**
     * Volatile because the IO coroutine and UI readers both check it; init sets FULLY_INITIALIZED
     * and reset sets NONE.
     */
    @Volatile
    var state: State = State.NONE
    var currentAccountId: String? = null
    /**
     * Epoch seconds of the last applied fetch; 0 makes elapsed equal to now, so the throttle in
     * refresh lets the next call through.
     */
    var lastFetchTime: Long = 0
    @Volatile
    var fetchInProgress = false
    var statusListener: ((String) -> Any?)? = null
    var networkListener: NetworkStateListener? = null
    private var connectivityReceiver: ConnectivityReceiver? = null
    @Volatile
    private var variationsMap: Map<String, Any?> = emptyMap()
    /**
     * Sent as custom_audience in every request body.
     */
    val customAudience = mutableMapOf<String, Any?>()

    /**
     * Applied after init's argument, so a pair here overrides the same key passed to init; cleared
     * once applied.
     */
    var pendingCustomAudience: ArrayList<Pair<String, Any?>>? = null

    /**
     * The plan page's feature switch (PlanStateObserver type 3 reads it after each fetch) and its prices
     * (PlanViewModel.pricesFlow): states the manager holds, off and empty until something sets them; no
     * issue or key of the loaded config names either.
     */
    @Volatile
    var featureEnabled = false
    /**
     * The JvmName keeps this getter's JVM name apart from getPrices(), which would otherwise
     * declare the same JVM signature.
     */
    @Volatile
    @get:JvmName("prices")
    var prices: Map<String, Any?> = emptyMap()

    fun isFeatureEnabled(): Boolean = featureEnabled

    fun getPrices(): Map<String, Any?> = prices
    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope for later ones.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Parse errors are swallowed, leaving the previous values; state is not changed, so restored
     * values are served only once isReady holds.
     */
    fun loadFromStorage() {
        refreshCaseIds()

        val customJson = customUserPropertiesJson
        if (customJson.isNotEmpty()) {
            try {
                @Suppress("UNCHECKED_CAST")
                (gson.fromJson(customJson, Map::class.java) as? Map<String, Any?>)?.let { customAudience.putAll(it) }
            } catch (e: Exception) {
            }
        }

        val configsJson = currentApConfigsJson
        if (configsJson.isNotEmpty()) {
            try {
                @Suppress("UNCHECKED_CAST")
                (gson.fromJson(configsJson, Map::class.java) as? Map<String, Any?>)?.let { variationsMap = it }
            } catch (e: Exception) {
            }
        }

        lastFetchTime = savedLastFetchSuccessTime
    }

    /**
     * Walks variationsMap[issueId]["variations"][xName]; e.g. {"i1": {"variations": {"n": {"type":
     * "string", "value": "a"}}}} gives {type=string, value=a} for ("i1", "n"), and a missing or
     * wrongly typed level gives null.
     */
    fun getVariation(issueId: String, xName: String): Map<String, Any>? {
        val metadata = variationsMap[issueId] as? Map<*, *> ?: run {
            if (TagLogger.enabled) Logger2.log("AccountS2SAP")
            return null
        }
        val variations = metadata["variations"] as? Map<*, *> ?: run {
            if (TagLogger.enabled) Logger2.log("AccountS2SAP")
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return variations[xName] as? Map<String, Any> ?: run {
            if (TagLogger.enabled) Logger2.log("AccountS2SAP")
            null
        }
    }

    /**
     * Returns the value only when ready, the variation exists, its type is "string" or "json" and
     * its value is a String; every other case returns defaultValue.
     */
    fun getString(issueId: String, xName: String, defaultValue: String): String {
        if (!isReady) return defaultValue
        val variation = getVariation(issueId, xName) ?: return defaultValue
        val type = variation["type"] as? String ?: run {
            if (TagLogger.enabled) Logger2.log("AccountS2SAP")
            return defaultValue
        }
        if (type != "string" && type != "json") {
            if (TagLogger.enabled) Logger2.log("AccountS2SAP")
            return defaultValue
        }
        return variation["value"] as? String ?: run {
            if (TagLogger.enabled) Logger2.log("AccountS2SAP")
            defaultValue
        }
    }

    /**
     * True on every failure path. Gson reads JSON numbers in a Map as Double, so 1.0 gives true,
     * while 0.5 truncates to 0 and gives false.
     */
    val getShowGoalTargetWeight: Boolean
        get() {
            if (!isReady) return true
            val variation = getVariation("issue-a43opefu3", "show_goal_target_weight") ?: return true
            val type = variation["type"] as? String ?: run {
                if (TagLogger.enabled) Logger2.log("AccountS2SAP")
                return true
            }
            if (type != "boolean") {
                if (TagLogger.enabled) Logger2.log("AccountS2SAP")
                return true
            }
            val value = variation["value"]
            return when (value) {
                is Boolean -> value
                is Number -> value.toInt() != 0
                else -> {
                    if (TagLogger.enabled) Logger2.log("AccountS2SAP")
                    true
                }
            }
        }

    /**
     * An empty string (not ready, missing or wrongly typed) or a parse error yields an instance
     * built by the class's no-argument constructor.
     */
    val aiAlgorithm: AiAlgorithm
        get() {
            val jsonStr = getString("issue-9xnwa5oy6", "ai-algorithm", "")
            return if (TextUtils.isEmpty(jsonStr)) AiAlgorithm::class.java.newInstance()
            else try { gson.fromJson(jsonStr, AiAlgorithm::class.java) }
            catch (e: Exception) { if (TagLogger.enabled) Logger2.log("AccountS2SAP"); AiAlgorithm::class.java.newInstance() }
        }

    /**
     * The variation is stored as a JSON string and parsed into a map; an empty, unparsable or
     * non-object string returns defaultValue.
     */
    fun getFallbackPlan(defaultValue: Map<String, Any?>): Map<String, Any?> {
        if (!isReady) return defaultValue
        val jsonStr = getString("issue-9xnwa5oy6", "fallback-plan", "").takeIf { it.isNotEmpty() } ?: return defaultValue
        return try {
            @Suppress("UNCHECKED_CAST")
            (gson.fromJson(jsonStr, Map::class.java) as? Map<String, Any?>) ?: defaultValue
        } catch (e: Exception) {
            if (TagLogger.enabled) Logger2.log("AccountS2SAP"); defaultValue
        }
    }

    val isReady: Boolean
        get() = state == State.PRELOADED || state == State.FULLY_INITIALIZED

    /**
     * Order matters: init's map first, then pending pairs over it, then the merged map is
     * persisted, and the state is set last, after the listeners are registered.
     */
    fun init(customAudience: MutableMap<String, Any?>, statusListener: (String) -> Any?) {
        this.statusListener = statusListener
        this.customAudience.putAll(customAudience)

        pendingCustomAudience?.let { pending ->
            for (pair in pending) this.customAudience[pair.first] = pair.second
            pendingCustomAudience = null
        }

        customUserPropertiesJson = gson.toJson(this.customAudience)

        val listener = NetworkStateListener(0).also { this.networkListener = it }
        AppLifecycleTracker.pendingCallbacks.add(listener)
        val context = AppHelpers.getInstance()
        val receiver = ConnectivityReceiver(context, MultiTypeHandler(24)).also { this.connectivityReceiver = it }
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // A runtime-registered receiver; reset unregisters it through connectivityReceiver.
        context.registerReceiver(receiver, filter)

        this.state = State.FULLY_INITIALIZED
    }

    /**
     * Runs only in FULLY_INITIALIZED, so PRELOADED is not enough. With lastFetchTime 1000 and now
     * 4000, elapsed is 3000, which is below 3600, so only isOneTime goes on to fetch.
     */
    fun refresh(isOneTime: Boolean) {
        if (TagLogger.enabled) Logger2.log("AccountS2SAP")
        if (state != State.FULLY_INITIALIZED) {
            if (TagLogger.enabled) Logger2.log("AccountS2SAP")
            return
        }

        // Unless forced, skip when the last successful fetch is less than an hour old.
        val now = System.currentTimeMillis() / 1000
        val elapsed = now - lastFetchTime
        if (!isOneTime && elapsed < 3600) {
            if (TagLogger.enabled) Logger2.log("AccountS2SAP")
            return
        }

        if (fetchInProgress) {
            if (TagLogger.enabled) Logger2.log("AccountS2SAP")
            return
        }
        // Set before launch so a second call arriving before the coroutine starts already returns
        // early.
        fetchInProgress = true

        coroutineScope.launch {
            try {
                fetchAndApply()
            } finally {
                // In finally so an exception or cancellation still frees the next refresh.
                fetchInProgress = false
            }
        }
    }

    /**
     * Returns true only when the response was applied. The uid is captured before the network call
     * and rechecked under lock, so a response that arrives after reset or an account switch is
     * dropped.
     */
    suspend fun fetchAndApply(): Boolean {
        return try {
            val fetchAccountId = AccountManager.uid
                .takeIf { it.isNotEmpty() } ?: return false

            val body = buildAudienceJson()
            val responseMap = ServerApi.postRawForData(body) ?: run {
                if (TagLogger.enabled) Logger2.log("AccountS2SAP")
                return false
            }

            synchronized(lock) {
                if (!isReady || AccountManager.uid != fetchAccountId) {
                    if (TagLogger.enabled) Logger2.log("AccountS2SAP")
                    return false
                }

                variationsMap = responseMap
                lastFetchTime = System.currentTimeMillis() / 1000
                currentApConfigsJson = gson.toJson(variationsMap)
                savedLastFetchSuccessTime = lastFetchTime
                val newCaseIdsJson = buildCaseIdsJson(responseMap)
                // Case IDs are stored per account so refreshCaseIds can reload them when the
                // account changes.
                openSharedPrefs("AccountS2SCaseIDs").putString2(fetchAccountId, newCaseIdsJson)
                currentAccountId = fetchAccountId
                caseIdsJson = newCaseIdsJson
            }

            // Notified outside the lock, after all state and preferences are updated.
            fetchTrigger.postValue(Unit)
            statusListener?.invoke("Active")

            if (TagLogger.enabled) Logger2.log("AccountS2SAP")
            true
        } catch (e: Exception) {
            // Network and JSON failures end here and return false, leaving the previous
            // configuration in place.
            if (TagLogger.enabled) { Logger2.log("AccountS2SAP"); e.message }
            false
        }
    }

    /**
     * TreeMap sorts the keys, so the output is stable: {"b": {"case_id": "2"}, "a": {"case_id":
     * "1"}, "c": {}} gives {"a":"1","b":"2"}, skipping non-map issues and missing or empty case_id
     * values.
     */
    private fun buildCaseIdsJson(apConfigs: Map<String, Any?>): String {
        val result = TreeMap<String, String>()
        for (entry in apConfigs) {
            val issue = entry.value as? Map<*, *> ?: continue
            val caseId = issue["case_id"] as? String ?: continue
            if (caseId.isNotEmpty()) {
                result[entry.key] = caseId
            }
        }
        return gson.toJson(result)
    }

    /**
     * Each ID lookup that fails becomes "". af_id is filled only when attribution defaults are on
     * and this is the main process; every other branch sends "".
     */
    private suspend fun buildAudienceJson(): String {
        val customerUserId = try { DeviceIdProvider.getCuidSuspend().id } catch (e: Exception) { "" }
        val afId = try {
            if (AttributionDefaults.defaults.value == true) {
                if (AppHelpers.getInstance().isMainProcess()) AppsFlyerLib.getInstance().getAppsFlyerUID(AppHelpers.getInstance()) ?: ""
                else if (AppHelpers.getInstance().isDebuggable()) ""
                else ""
            } else ""
        } catch (e: Exception) { "" }
        // Chinese is reported as zh-Hant or zh-Hans, chosen by script and then by region.
        val locale = Locale.getDefault()
        // For example, en-US gives "en", zh-TW with no script gives "zh-Hant", and zh-SG gives
        // "zh-Hans".
        val lang = locale.language.lowercase(Locale.ROOT).let { code -> if (code != "zh") code else when {
            locale.script.lowercase(Locale.ROOT) == "hant" -> "zh-Hant"
            locale.script.lowercase(Locale.ROOT) == "hans" -> "zh-Hans"
            locale.country.lowercase(Locale.ROOT) in listOf("hk", "mo", "tw") -> "zh-Hant"
            else -> "zh-Hans"
        }}

        // time_zone is rawOffset in seconds, which leaves out daylight saving; UTC+5:30 sends
        // 19800. font_size is the configuration's float fontScale.
        val baseAudience = mutableMapOf(
            "bundle_id" to "YOUR_BUNDLE_ID",
            "platform" to "web",
            "os_version" to Build.VERSION.RELEASE,
            "time_zone" to TimeZone.getDefault().rawOffset / 1000,
            "device_brand" to Build.BRAND,
            "device_model" to Build.MODEL,
            "font_size" to MainThreadHelper.getMainContext().resources.configuration.fontScale,
            "region" to Locale.getDefault().country,
            "app_version" to (AppInstallInfo.versionName ?: ""),
            "language" to lang,
        )
        val installVersion = AppInstallInfo.firstInstallVersion
        // Sent only when non-empty, so the server gets no blank install version.
        if (installVersion.isNotEmpty()) baseAudience["install_app_version"] = installVersion

        val payload = mapOf(
            "upgrade_from_no_ap" to false,
            "uids" to mapOf("customer_user_id" to customerUserId, "af_id" to afId),
            "audience" to baseAudience,
            "custom_audience" to customAudience,
            "force_refresh_when_audience_changed" to true,
            "refresh_config_when_audience_changed" to true
        )

        return gson.toJson(payload)
    }

    /**
     * Does nothing when the state is already NONE. Otherwise it clears memory and the persisted
     * response, audience and fetch time, and removes the lifecycle listener and connectivity
     * receiver, all under lock.
     */
    fun reset() {
        synchronized(lock) {
            if (state != State.NONE) {
                if (TagLogger.enabled) Logger2.log("AccountS2SAP")
                customAudience.clear()
                variationsMap = emptyMap()
                lastFetchTime = 0
                fetchInProgress = false
                pendingCustomAudience = null
                state = State.NONE
                currentAccountId = null
                caseIdsJson = "{}"
                statusListener = null
                currentApConfigsJson = ""
                customUserPropertiesJson = ""
                savedLastFetchSuccessTime = 0
                networkListener?.let { AppLifecycleTracker.pendingCallbacks.remove(it) }
                networkListener = null
                connectivityReceiver?.let { AppHelpers.getInstance().unregisterReceiver(it) }
                connectivityReceiver = null
                if (TagLogger.enabled) Logger2.log("AccountS2SAP")
            }
        }
    }

    /**
     * An empty uid counts as no account. The stored case IDs are reloaded only when the account
     * differs from currentAccountId, and "{}" is used when none are stored.
     */
    fun refreshCaseIds() {
        val accountId = AccountManager.uid.takeIf { it.isNotEmpty() }
        synchronized(lock) {
            if (accountId != currentAccountId) {
                currentAccountId = accountId
                caseIdsJson = if (accountId != null) {
                    openSharedPrefs("AccountS2SCaseIDs").getString2(accountId, "{}") ?: "{}"
                } else "{}"
            }
        }
    }
}
