package sync

import account.AccountManager
import ai.plan.AiPlanCoroutine
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.account2.CodecUtils
import app.account2.syncLogger
import app.billing2.RemoteContentApi
import app.billing2.UserDataStore
import app.common.TimeUtils
import app.config3.TagLogger
import app.mainthread.MainThreadHelper as AppContext
import app.convert.ValueUtils
import app.coroutine4.EventLiveData
import app.preferences.SharedPrefs
import app.sync2.SyncDataMerger
import data.merge.MergeOutcome
import data.merge.MergeStatus
import data.merge.NeedMerge
import data.merge.PushError
import data.merge.PushNothing
import data.merge.PushOutcome
import data.merge.PushStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import life.enerjoy.justfit.db.RoomExerciseStatistical
import life.enerjoy.justfit.db.RoomUserWeight
import localdb.RemoteConfigManager2
import localdb.RemoteModule
import syncstate.NetworkUnavailable
import syncstate.NotLoggedIn
import syncstate.SyncBlocker
import syncstate.SyncFailed
import syncstate.SyncQueued
import syncstate.SyncRescheduled
import syncstate.SyncResult
import syncstate.SyncSkipped
import syncstate.UpdateAvailable
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Singleton coroutine scope whose launches run on Dispatchers.IO; its sets, event streams and
 * handler are shared by every caller, which is why pendingModules and deferredModules are
 * synchronized sets.
 */
object UserInfoSync : CoroutineScope {
    /**
     * Receives the handler title after syncModule has stored a module's merged data and updated
     * its meta.
     */
    val metaLock = EventLiveData<String>(2)
    val dataEvents = EventLiveData<String>(2)
    /** (module, SyncResult) of each finished module sync; the waiters of AiPlanCoroutine label 8 observe it. */
    val uploadResults = EventLiveData<Any?>(2)
    /**
     * Runs the expiry timers posted by scheduleExpiry; both scheduleExpiry and runWithFinish
     * cancel every pending callback on it, not just one module's.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Opened lazily; each module's meta (dataTime, needPush, needMerge) is stored as one JSON
     * string under the key "<module>_meta".
     */
    val metaStore = lazy { SharedPrefs.forName("UserInfoSync") }
    /** Modules whose sync is running (ai.plan.CoroutineTask kind 6 clears them when the whole sync times out). */
    val pendingModules: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * Holds modules that got a defer=true request while already pending; syncModule checks this
     * set at three checkpoints through clearDeferred and stops the running sync when the module is
     * found.
     */
    private val deferredModules: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    // A module that was asked to sync again while running is dropped now and retried later
    private fun clearDeferred(module: String): SyncRescheduled? {
        // Callers return the SyncRescheduled result at once, so the running sync stops with
        // pendingModules released, needMerge set and an expiry timer armed.
        if (deferredModules.contains(module)) {
            if (TagLogger.enabled) {
                syncLogger.i("clearDeferred | module: $module")
            }
            pendingModules.remove(module)
            deferredModules.remove(module)
            scheduleExpiry(module)
            return SyncRescheduled
        }
        return null
    }

    /**
     * Returns the first blocker found, checking login before connectivity; null means the sync may
     * go on.
     */
    fun checkNetwork(): SyncBlocker? {
        if (TagLogger.enabled) {
            syncLogger.d("checkNetwork")
        }
        if (!AccountManager.isLoggedIn) {
            if (TagLogger.enabled) {
                syncLogger.w("checkNetwork | not logged in")
            }
            return NotLoggedIn
        }
        val manager = AppContext.get().getSystemService("connectivity") as ConnectivityManager
        // An exception while reading the active network is treated the same as having no network.
        val activeNetworkInfo: NetworkInfo? = try {
            manager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
            if (TagLogger.enabled) {
                syncLogger.w("checkNetwork | network unavailable")
            }
            return NetworkUnavailable
        }
        return null
    }

    /**
     * Wipes the whole prefs file named by the user id, which is where saveUserData and
     * loadUserData keep each module's JSON.
     */
    fun clearUserData(userId: String) {
        if (TagLogger.enabled) {
            syncLogger.i("clearUserData | userId: $userId")
        }
        SharedPrefs.forName(userId).clearAll()
    }

    /**
     * Builds the local payload for a module: SyncDataMerger modules read their stored JSON,
     * RemoteModule modules read database rows, and anything else gives an empty map, which
     * pushModule treats as nothing to upload.
     */
    fun buildUploadData(module: String): HashMap<String, Any> {
        val handler = UserDataStore.listeners.handlerFor(module)
        if (handler is SyncDataMerger) {
            // The stored JSON is read from the prefs file of the anonymous id, not from the one
            // for AccountManager.uid.
            val anonymousId = AccountManager.anonymousId
            return loadUserData(module, anonymousId)
        }

        // Records and weights are uploaded as one `content` array
        if (handler is RemoteModule) {
            // Kind 0 maps exercise rows to keys "1", "2", "3" and any other kind maps weight rows
            // to "1", "2"; syncModule reads these same keys back when it rebuilds the rows.
            val content: List<HashMap<String, Any?>> = when (handler.kind) {
                0 -> {
                    RemoteConfigManager2.getInstance().exerciseStatDao().allItems().map { item ->
                        hashMapOf<String, Any?>(
                            "1" to item.dataTag,
                            "2" to item.duration,
                            "3" to item.calories
                        )
                    }
                }

                else -> {
                    RemoteConfigManager2.getInstance().userWeightDao().allItems().map { item ->
                        hashMapOf<String, Any?>(
                            "1" to item.dataTag,
                            "2" to item.weight
                        )
                    }
                }
            }
            return hashMapOf("content" to content)
        }

        return HashMap()
    }

    /**
     * A missing or empty string returns an empty map without parsing; otherwise the parsed JSON is
     * cast to a map.
     */
    fun loadUserData(module: String, userId: String): HashMap<String, Any> {
        val prefs = SharedPrefs.forName(userId)
        val json = prefs.getString(module, "") ?: ""
        if (TextUtils.isEmpty(json)) return HashMap()
        @Suppress("UNCHECKED_CAST")
        return CodecUtils.parseJsonToMap(json) as HashMap<String, Any>
    }

    /**
     * Read-modify-write: loads the current meta, overwrites only the given keys and stores the
     * whole map back, e.g. {"needPush":true} plus dataTime 5 becomes
     * {"needPush":true,"dataTime":5}.
     */
    private fun putMeta(module: String, vararg data: Pair<String, Any>) {
        val map = getMeta(module)
        for ((key, value) in data) {
            map[key] = value
        }
        val json = CodecUtils.mapToJsonString(map)
        metaStore.value.putString("${module}_meta", json)
    }

    private fun getMeta(module: String): HashMap<String, Any> {
        // The "{}" default makes a module with no stored meta parse to an empty map.
        val json = metaStore.value.getString("${module}_meta", "{}") ?: "{}"
        @Suppress("UNCHECKED_CAST")
        return CodecUtils.parseJsonToMap(json) as HashMap<String, Any>
    }

    private fun needsMerge(module: String): Boolean {
        val value = getMeta(module)["needMerge"]
        // Only a stored Boolean true counts; an absent key or a value of another type gives false.
        val b = (value as? Boolean) ?: false
        if (TagLogger.enabled) {
            syncLogger.d(
                "needsMerge | module: $module, value: $value (${value?.javaClass?.simpleName}), result: $b"
            )
        }
        return b
    }

    fun saveUserData(module: String, userId: String, data: HashMap<String, Any>) {
        val prefs = SharedPrefs.forName(userId)
        val json = CodecUtils.mapToJsonString(data)
        if (TagLogger.enabled) {
            syncLogger.d("saveUserData | module: $module, userId: $userId, json: $json")
        }
        prefs.putString(module, json)
    }

    fun setLastServerValue(value: Int, key: String) {
        // Kept in the meta of the fixed module name "JFUserInfo" under "lastServerValue_<key>",
        // where getLastServerValue reads it back.
        putMeta("JFUserInfo", "lastServerValue_$key" to value)
    }

    private fun setDataTime(module: String, time: Long) {
        if (TagLogger.enabled) {
            syncLogger.d("setDataTime | module: $module, time: $time")
        }
        putMeta(module, "dataTime" to time)
    }

    private fun setNeedPush(module: String, flag: Boolean) {
        if (TagLogger.enabled) {
            syncLogger.d("setNeedPush | module: $module, needPush: $flag")
        }
        putMeta(module, "needPush" to flag)
    }

    private fun setNeedMerge(module: String, value: Boolean) {
        if (TagLogger.enabled) {
            syncLogger.d("setNeedMerge | module: $module, needMerge: $value")
        }
        putMeta(module, "needMerge" to value)
    }

    fun getLastServerValue(key: String): Any? {
        return getMeta("JFUserInfo")["lastServerValue_$key"]
    }

    /**
     * Makes two remote reads: the module's meta time first, then the full content only if needed.
     * Returns NO_MERGE_NEEDED when the local day is not older, NO_SERVER_DATA when the content
     * fetch gives null, and otherwise NeedMerge with the data and the meta time.
     */
    suspend fun fetchDataTime(module: String): MergeOutcome {
        if (TagLogger.enabled) {
            syncLogger.i("fetchDataTime | module: $module")
        }

        // Fetch the meta first to read the server's data time
        val metaModule = "${module}_meta"
        // Turns the callback API into a suspension; resumes with null when the meta is missing or
        // its "time" is not a number.
        val serverMetaDataTime = suspendCancellableCoroutine<Long?> { cont ->
            RemoteContentApi.fetch(metaModule, AccountManager.uid) { meta ->
                cont.resume((meta?.get("time") as? Number)?.toLong())
            }
        }
        if (TagLogger.enabled) {
            syncLogger.d("fetchDataTime | meta data time: $serverMetaDataTime")
        }

        // Skip the full data fetch if the local day is not older than the server day
        if (serverMetaDataTime != null) {
            val localMeta = getMeta(module)
            // A missing local dataTime counts as 0L, so any server time on a later day than day 0
            // forces the full fetch.
            val localDataTime = (localMeta["dataTime"] as? Number)?.toLong() ?: 0L
            if (TagLogger.enabled) {
                syncLogger.d(
                    "fetchDataTime | serverDataTime: $serverMetaDataTime, localDataTime: $localDataTime"
                )
            }
            val serverDay = TimeUtils.toDayNumber(serverMetaDataTime)
            val localDay = TimeUtils.toDayNumber(localDataTime)
            // Equal days also skip: a server time later on the same day as the local dataTime does
            // not trigger a fetch.
            if (localDay >= serverDay) {
                if (TagLogger.enabled) {
                    syncLogger.i("fetchDataTime | skip merge (local >= server)")
                }
                return MergeStatus.NO_MERGE_NEEDED
            }
        }

        if (TagLogger.enabled) {
            syncLogger.i("fetchDataTime | fetching full data for $module")
        }
        val serverData = suspendCancellableCoroutine<HashMap<String, Any?>?> { cont ->
            RemoteContentApi.fetch(module, AccountManager.uid) { data ->
                cont.resume(data)
            }
        }
        if (serverData == null) {
            if (TagLogger.enabled) {
                syncLogger.w("fetchDataTime | server data is null for $module")
            }
            return MergeStatus.NO_SERVER_DATA
        }
        if (TagLogger.enabled) {
            syncLogger.d(
                "fetchDataTime | fetched $serverData for $module"
            )
        }

        // serverMetaDataTime can still be null here; syncModule then marks the module for push.
        return NeedMerge(serverData, serverMetaDataTime)
    }

    fun runWithFinish(finish: suspend () -> Unit) {
        if (TagLogger.enabled) {
            syncLogger.i("runWithFinish")
        }
        // Cancels every callback on mainHandler, including pending expiry timers, so those modules
        // are not removed from pendingModules by a timer.
        mainHandler.removeCallbacksAndMessages(null)
        launch { finish() }
    }

    /**
     * The whole user-data sync (ai.plan.CoroutineTask kind 6): every registered module, primary ones
     * first, then [callback] with the synced user data.
     */
    suspend fun sync(callback: (Any) -> Unit) {
        val registry = UserDataStore.listeners
        // Modules run one after another, each syncModule finishing before the next starts; defer
        // is false, so a module already running is awaited rather than queued.
        for (handler in registry.primary + registry.secondary) {
            uploadResults.postValue(Pair(handler.title, syncModule(handler.title, false)))
        }
        callback(app.user.UserPrefs)
    }

    /**
     * Holds the module in pendingModules for the run, and the return paths after it was added
     * remove it again. Results: a network blocker, SyncQueued, an awaited result, SyncRescheduled,
     * SyncFailed, SyncSkipped or UpdateAvailable.
     */
    suspend fun syncModule(module: String, defer: Boolean): SyncResult {
        UserDataStore.listeners.handlerFor(module)
        if (TagLogger.enabled) {
            syncLogger.i("syncModule | module: $module, defer: $defer")
        }

        val networkBlocker = checkNetwork()
        if (networkBlocker != null) return networkBlocker

        // add returns false when the module is already pending. With defer the request is queued
        // and marks the module so the running sync stops at its next checkpoint. Without defer the
        // caller waits on the main thread for AiPlanCoroutine's completion result.
        if (!pendingModules.add(module)) {
            if (TagLogger.enabled) {
                syncLogger.i("syncModule | already in progress")
            }
            if (defer) {
                deferredModules.add(module)
                return SyncQueued
            }
            return withContext(Dispatchers.Main) { AiPlanCoroutine.awaitSyncCompletion(module) }
        }
        pendingModules.add(module)

        // The outcome picks the branch: NeedMerge writes data, NO_MERGE_NEEDED may only flag a
        // push, and anything else fails.
        val dataTimeResult = fetchDataTime(module)
        when (dataTimeResult) {
            is NeedMerge -> {
                // First checkpoint: if a deferred request arrived during the fetch, the sync stops
                // before any local data is written.
                clearDeferred(module)?.let { return it }
                val serverData = dataTimeResult.serverData
                val dataTime = dataTimeResult.serverDataTime
                if (TagLogger.enabled) {
                    syncLogger.d(
                        "syncModule | dataTime from fetch: $dataTime, serverData: $serverData"
                    )
                }

                val moduleStore = UserDataStore
                val handler = moduleStore.listeners.handlerFor(module)
                if (handler == null) {
                    if (TagLogger.enabled) {
                        syncLogger.e("syncModule | no handler for module: $module")
                    }
                } else {
                    // Local data is merged with the server copy only when the needMerge flag is
                    // set, as scheduleExpiry does. Otherwise the server data is used as is and
                    // needPush is left unchanged.
                    val mergedData = if (needsMerge(module)) {
                        val localData = buildUploadData(module)
                        val mergeResult = handler.buildResult(localData, serverData)
                        // Stores the merge result's needPush flag, which the push step later in
                        // this method reads from meta.
                        setNeedPush(module, mergeResult.needPush)
                        if (TagLogger.enabled) {
                            syncLogger.d(
                                "syncModule | merge complete, needPush: ${mergeResult.needPush}, merged keys: ${mergeResult.mergedData.keys.joinToString(",")}"
                            )
                        }
                        mergeResult.mergedData
                    } else {
                        if (TagLogger.enabled) {
                            syncLogger.d("syncModule | no merge needed, using server data")
                        }
                        serverData
                    }

                    // Records and weights replace the local database rows
                    if (handler is RemoteModule) {
                        handler.submit(serverData)
                        when (handler.kind) {
                            0 -> {
                                handler.prepare()
                                val list = mergedData["content"] as? List<HashMap<String, Any?>>
                                    ?: emptyList<HashMap<String, Any?>>()
                                // Keep only entries from the last six months
                                val now = java.util.Calendar.getInstance()
                                // Counts months since year 0; e.g. YEAR 2024 and MONTH 2 give
                                // 2024*12+2 = 24290.
                                val currentMonth =
                                    now.get(java.util.Calendar.YEAR) * 12 + now.get(java.util.Calendar.MONTH)
                                val earliest = currentMonth - 6
                                // Continuing the example: earliest 24284 is 2023*12+8, so
                                // earliestDate = 20230000 + 800 + 1 = 20230801, and entries whose
                                // "1" value is lower are dropped.
                                val earliestDate = (earliest / 12) * 10000 + (earliest % 12) * 100 + 1
                                val rows = ArrayList<RoomExerciseStatistical>()
                                for (item in list) {
                                    val timestamp = item["1"]?.let { ValueUtils.toIntOrNull(it) } ?: 0
                                    // A missing or unparseable "1" value becomes 0 and is
                                    // therefore always dropped.
                                    if (timestamp < earliestDate) continue
                                    val id = item["2"]?.let { ValueUtils.toIntOrNull(it) } ?: 0
                                    val calories = item["3"]?.let { ValueUtils.toDoubleOrNull(it) } ?: 0.0
                                    rows.add(RoomExerciseStatistical(timestamp, id, calories))
                                }
                                RemoteConfigManager2.getInstance().exerciseStatDao()
                                    .replaceAll(rows)
                            }

                            else -> {
                                handler.prepare()
                                val list = mergedData["content"] as? List<HashMap<String, Any?>>
                                    ?: emptyList<HashMap<String, Any?>>()
                                // Weight entries get no date filter; missing or unparseable values
                                // become 0 and 0.0.
                                val rows = list.map { item ->
                                    RoomUserWeight(
                                        item["1"]?.let { ValueUtils.toIntOrNull(it) } ?: 0,
                                        item["2"]?.let { ValueUtils.toDoubleOrNull(it) } ?: 0.0
                                    )
                                }
                                RemoteConfigManager2.getInstance().userWeightDao().replaceAll(rows)
                            }
                        }
                    } else if (handler is SyncDataMerger) {
                        // Merged data for SyncDataMerger modules is stored through
                        // UserDataStore.saveModule.
                        handler.submit(serverData)
                        @Suppress("UNCHECKED_CAST")
                        UserDataStore.saveModule(module, mergedData as HashMap<String, Any>)
                    }

                    // With no server meta time there is nothing to compare against later, so the
                    // module is flagged so that the push step writes a fresh meta time.
                    if (dataTime == null) {
                        if (TagLogger.enabled) {
                            syncLogger.w("syncModule | dataTime is null, marking push for $module")
                        }
                        setNeedPush(module, true)
                    }

                    if (TagLogger.enabled) {
                        syncLogger.d(
                            "syncModule | saved, setting dataTime: $dataTime, needPush: ${
                                getMeta(module)["needPush"]
                            }"
                        )
                    }
                    // The time is stored under the handler's title, using 0L when the server had
                    // no meta time. needMerge is then cleared and metaLock is told about the
                    // module.
                    setDataTime(handler.getTitle(), dataTime ?: 0L)
                    setNeedMerge(module, false)
                    metaLock.postValue(handler.getTitle())
                }
            }

            MergeStatus.NO_MERGE_NEEDED -> {
                // The server is not newer, so a pending merge is settled by uploading the local
                // data instead.
                if (needsMerge(module)) {
                    setNeedPush(module, true)
                }
            }

            else -> {
                // Reached for NO_SERVER_DATA and any other outcome: the module is released and the
                // sync fails without pushing.
                if (TagLogger.enabled) {
                    syncLogger.w("syncModule | no server data for $module")
                }
                pendingModules.remove(module)
                return SyncFailed
            }
        }

        // Second checkpoint, before any upload starts.
        clearDeferred(module)?.let { return it }
        val needPush = (getMeta(module)["needPush"] as? Boolean) ?: false
        if (TagLogger.enabled) {
            syncLogger.d("syncModule | needPush: $needPush for $module")
        }
        if (needPush) {
            // Only PushError outcomes stop the sync, with SyncSkipped; other outcomes, PushNothing
            // included, go on to completion.
            if (pushModule(module) is PushError) {
                pendingModules.remove(module)
                return SyncSkipped
            }
        }
        // Third checkpoint, after the push.
        clearDeferred(module)?.let { return it }
        if (TagLogger.enabled) {
            syncLogger.i("syncModule | completed successfully for $module")
        }
        pendingModules.remove(module)
        return UpdateAvailable
    }

    /**
     * Cancels every pending callback on mainHandler, sets needMerge so the next sync merges local
     * data, then removes the module from pendingModules after a 6000 ms delay.
     */
    fun scheduleExpiry(module: String) {
        if (TagLogger.enabled) {
            val fireAt = ZonedDateTime.now()
                .plusSeconds(6000L)
                .format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
            syncLogger.i("scheduleExpiry | module: $module, fireAt: $fireAt")
        }
        mainHandler.removeCallbacksAndMessages(null)
        setNeedMerge(module, true)
        mainHandler.postDelayed({
            if (TagLogger.enabled) {
                syncLogger.i("scheduleExpiry | reached for $module")
            }
            pendingModules.remove(module)
        }, 6000L)
    }

    /**
     * Uploads the content first and the meta time second. Local dataTime and needPush change only
     * after both saves succeed, so a failed save leaves needPush true for a later sync.
     */
    private suspend fun pushModule(module: String): PushOutcome {
        if (TagLogger.enabled) {
            syncLogger.i("pushModule | module: $module")
        }

        // The push is refused unless the API config is enabled, before any data is built.
        if (!AccountManager.apiConfig.isEnabled()) {
            if (TagLogger.enabled) {
                syncLogger.w("pushModule | not logged in, skipping push for $module")
            }
            return PushStatus.NOT_LOGGED_IN
        }

        val handler = UserDataStore.listeners.handlerFor(module)
        if (handler == null) {
            if (TagLogger.enabled) {
                syncLogger.e("pushModule | no handler for module: $module")
            }
            return PushNothing
        }
        val localData = buildUploadData(module)
        // An empty payload clears needPush, so a module with nothing local is not pushed again on
        // every sync.
        if (localData.isEmpty()) {
            if (TagLogger.enabled) {
                syncLogger.w("pushModule | local data empty, clearing needPush for $module")
            }
            setNeedPush(module, false)
            return PushNothing
        }

        val saveOk = suspendCancellableCoroutine<Boolean> { cont ->
            RemoteContentApi.save(
                module,
                CodecUtils.mapToJsonString(localData),
                AccountManager.uid
            ) { success -> cont.resume(success) }
        }
        if (!saveOk) {
            if (TagLogger.enabled) {
                syncLogger.e("pushModule | failed to save content for $module")
            }
            return PushStatus.UPLOAD_FAILED
        }
        // The handler gets the uploaded payload once the content save succeeds, before the meta
        // save.
        handler.submit(localData)

        // The same time goes to the server meta and to the local dataTime, so the next
        // fetchDataTime finds equal days and skips the fetch.
        val pushTime = TimeUtils.now()
        if (TagLogger.enabled) {
            syncLogger.d("pushModule | setting dataTime to now: $pushTime")
        }
        val metaData = hashMapOf<String, Any>("time" to pushTime)
        val metaSaveOk = suspendCancellableCoroutine<Boolean> { cont ->
            RemoteContentApi.save(
                "${module}_meta",
                CodecUtils.mapToJsonString(metaData),
                AccountManager.uid
            ) { success -> cont.resume(success) }
        }
        if (!metaSaveOk) {
            if (TagLogger.enabled) {
                syncLogger.e("pushModule | failed to save meta for $module")
            }
            return PushStatus.META_FAILED
        }
        if (TagLogger.enabled) {
            syncLogger.i("pushModule | success for $module, time: $pushTime")
        }
        setDataTime(module, pushTime)
        setNeedPush(module, false)
        // Success returns PushNothing, the same value as a no-op, so callers can only tell
        // PushError outcomes apart.
        return PushNothing
    }
}
