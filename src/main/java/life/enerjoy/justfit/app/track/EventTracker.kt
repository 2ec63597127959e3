/*
 * Queues analytics events and log entries in memory and posts each one as its own JSON request to
 * a tracking server at a manually set IPv4 address on port 8765. Each queue keeps at most 100
 * entries. The first add to a queue starts a loop that flushes it every 60 seconds, and
 * setServerIp builds the Retrofit service and flushes at once. Events whose request failed come
 * back through addEvent with failed set; from the fifth such failure on, sending pauses for a
 * doubling delay capped at 60 seconds. The queues and the back-off fields are shared state guarded
 * by lock, which every caller of the flush methods in this object holds.
 */
package life.enerjoy.justfit.app.track

import animation.LastHandledStore
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logger.Logger
import logging.DebugLog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import retrofit2.Retrofit
import storage.openSharedPrefs
import tracking2.TrackingCallback

object EventTracker : PrefsHolder {
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the flush loops and retry timers
     * that share this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val lock = Any()
    /**
     * Stays null until setServerIp gets a valid address; while it is null, both flushes return
     * early and entries keep waiting in their queues.
     */
    private var service: TrackApi? = null

    private val pendingEvents = ArrayList<Map<String, Any?>>()
    /**
     * Counts only failed re-adds and is reset only by setServerIp, so once it reaches 5, every
     * later failure starts another back-off.
     */
    @Volatile var failureCount = 0
    /**
     * While true, both flushes return without sending; the retry timer or setServerIp clears it.
     */
    @Volatile var backedOff = false
    /**
     * Doubles on each back-off: waits run 1, 2, 4, 8, 16, 32 s, then 60 s on every later back-off.
     */
    var retryDelaySeconds = 1L

    private val isoFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun getPrefs(): SharedPrefs = openSharedPrefs("com.tracking.prefs")

    /**
     * An empty argument falls back to the saved address if it is less than a day old. An invalid
     * address leaves any earlier service in place, but the back-off is still reset and a flush is
     * still tried.
     */
    fun setServerIp(serverIP: String) {
        var ip = serverIP
        if (ip.isEmpty()) {
            ip = getSavedServerIp()
        }
        if (isValidIpv4(ip)) {
            // The timestamp lets getSavedServerIp expire this address after 24 hours.
            prefs.putString2("com.tracking.manualServerIP", ip)
            prefs.putLong2("com.tracking.manualServerIPTimestamp", System.currentTimeMillis())
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
            val retrofit = Retrofit.Builder()
                .baseUrl("http://$ip:8765/")
                .client(okHttpClient)
                .build()
            service = retrofit.create(TrackApi::class.java)
        }

        synchronized(lock) {
            failureCount = 0
            retryDelaySeconds = 1L
            backedOff = false
        }

        if (DebugLog.enabled) {
            Logger.shared.log("EventTracker: 配置更新，重置失败计数")
        }

        // Flushes now instead of waiting for the 60 s loops; without a service both calls return
        // at once.
        synchronized(lock) {
            flushEvents()
            flushLogs()
        }
    }

    /**
     * Returns "" when no address is stored or it is too old, and deletes both keys in the second
     * case. Example: saved 25 h ago gives 90,000,000 ms ≥ 86,400,000, so it is dropped. A missing
     * timestamp reads as 0 and also counts as expired.
     */
    fun getSavedServerIp(): String {
        val savedIp = prefs.getString2("com.tracking.manualServerIP", null)
        if (savedIp == null) return ""
        val timestamp = prefs.getLong2("com.tracking.manualServerIPTimestamp", 0L)
        val now = System.currentTimeMillis()
        val oneDayMs = 24 * 60 * 60 * 1000L
        if (now - timestamp >= oneDayMs) {
            if (DebugLog.enabled) {
                Logger.shared.log("EventTracker: IP 超过一天，忽略")
            }
            prefs.remove2("com.tracking.manualServerIP")
            prefs.remove2("com.tracking.manualServerIPTimestamp")
            return ""
        }
        return savedIp
    }

    /**
     * Example: the 101st add drops the oldest queued event. [failed] marks an event put back after
     * its request failed (TrackingCallback); only those count towards the back-off.
     */
    fun addEvent(params: Map<String, Any?>, failed: Boolean = false) {
        synchronized(lock) {
            pendingEvents.add(params)
            if (pendingEvents.size > 100) {
                pendingEvents.removeFirst()
            }
        }

        // The flag is never cleared, so one loop per process serves every later add.
        if (!flushEventsScheduled) {
            flushEventsScheduled = true
            scope.launch {
                flushEventsLoop()
            }
        }

        // Ordinary adds stop here; only failed re-adds move the back-off.
        if (!failed) return
        failureCount++
        if (DebugLog.enabled) {
            Logger.shared.log("EventTracker: 请求失败，当前失败次数: $failureCount")
        }
        // Example: the 5th failure with a delay of 1 waits 1 s and sets the next delay to 2; the
        // 6th waits 2 s and sets 4. Each failure from the 5th on launches its own timer.
        if (failureCount >= 5) {
            backedOff = true
            if (DebugLog.enabled) {
                Logger.shared.log("EventTracker: 失败次数达到5次，暂停发送事件并开始退避重试。下次重试间隔: $retryDelaySeconds 秒")
            }
            val delaySeconds = min(retryDelaySeconds, 60L)
            retryDelaySeconds = min(retryDelaySeconds * 2, 60L)
            scope.launch {
                delay(delaySeconds * 1000)
                // The timer clears the pause but flushes only events; logs wait for their own loop
                // or the next setServerIp.
                synchronized(lock) {
                    backedOff = false
                    flushEvents()
                }
            }
        }
    }

    private var flushEventsScheduled = false
    /**
     * The loop waits before its first flush, so a lone event waits up to 60 s unless setServerIp
     * or a retry flushes sooner.
     */
    private suspend fun flushEventsLoop() {
        while (true) {
            delay(60_000) // 60 seconds
            synchronized(lock) {
                flushEvents()
            }
        }
    }

    fun flushEvents() {
        if (backedOff) return
        if (pendingEvents.isEmpty()) return
        if (this.service == null) return

        if (DebugLog.enabled) {
            Logger.shared.log("EventTracker: 帮忙做好发送前事件的合并，合并后的事件数量: ${pendingEvents.size}")
        }
        // Copying and then clearing means entries added later land in the next batch. A sent event
        // leaves the queue and returns only if its callback re-adds it.
        val eventsToSend = pendingEvents.toList()
        pendingEvents.clear()
        saveCachedEvents()

        for (event in eventsToSend) {
            val service = this.service ?: continue
            // If org.json rejects a value, for example a NaN double, the event is skipped and is
            // not re-queued.
            val jsonString = try {
                val jsonObject = toJson(event)
                jsonObject.toString()
            } catch (exception: Exception) {
                if (DebugLog.enabled) {
                    Logger.shared.log("EventTracker: 单个事件处理异常: ${exception.localizedMessage}")
                }
                continue
            }
            val requestBody = jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
            val call = service.sendTrack(requestBody)
            val callback = TrackingCallback()
            callback.event = event
            // The request is asynchronous; its callback runs later, outside lock.
            call.enqueue(callback)
        }
    }

    private val pendingLogs = ArrayList<Map<String, Any?>>()
    private var flushLogsScheduled = false
    fun addLog(logData: Map<String, Any?>) {
        synchronized(lock) {
            pendingLogs.add(logData)
            if (pendingLogs.size > 100) {
                pendingLogs.removeFirst()
            }
        }
        if (!flushLogsScheduled) {
            flushLogsScheduled = true
            scope.launch {
                flushLogsLoop()
            }
        }
    }

    private suspend fun flushLogsLoop() {
        while (true) {
            delay(60_000)
            synchronized(lock) {
                flushLogs()
            }
        }
    }

    /**
     * Works like flushEvents, but a failed conversion is dropped without logging, and each call is
     * handed a LastHandledStore built from the entry and 3.
     */
    private fun flushLogs() {
        if (backedOff) return
        if (pendingLogs.isEmpty()) return
        if (this.service == null) return
        if (DebugLog.enabled) {
            Logger.shared.log("EventTracker: 帮忙做好发送前日志的合并，合并后的日志数量: ${pendingLogs.size}")
        }
        val logsToSend = pendingLogs.toList()
        pendingLogs.clear()
        saveCachedLogs()

        for (log in logsToSend) {
            val service = this.service ?: continue
            val jsonString = try {
                val jsonObject = toJson(log)
                jsonObject.toString()
            } catch (exception: Exception) {
                continue
            }
            val requestBody = jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
            val call = service.sendLog(requestBody)
            call.enqueue(LastHandledStore(log, 3))
        }
    }

    fun isValidIpv4(ipString: String): Boolean {
        val parts = ipString.split(".")
        if (parts.size != 4) return false
        return parts.all { part ->
            val num = part.toIntOrNull()
            num != null && num in 0..255 && part.length == num.toString().length
        }
    }

    /**
     * Keys are kept as given; each value goes through toJsonValue, which recurses through nested
     * maps, lists and arrays.
     */
    private fun toJson(map: Map<String, Any?>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) {
            json.put(key, toJsonValue(value))
        }
        return json
    }

    /**
     * Null becomes JSONObject.NULL so the key stays in the output. Nested map keys are turned into
     * strings with toString(). Any other value is given to JSONObject unchanged.
     */
    private fun toJsonValue(value: Any?): Any? = when (value) {
        null -> JSONObject.NULL
        is Map<*, *> -> toJson(value.mapKeys { it.key.toString() })
        is List<*> -> JSONArray().apply { value.forEach { put(toJsonValue(it)) } }
        is Array<*> -> JSONArray().apply { value.forEach { put(toJsonValue(it)) } }
        else -> value
    }

    /**
     * Writes the whole current queue as one JSON array string under a fixed key; flushEvents calls
     * it right after clearing the queue.
     */
    private fun saveCachedEvents() {
        val eventsArray = JSONArray()
        for (event in pendingEvents) {
            eventsArray.put(toJson(event))
        }
        val jsonString = eventsArray.toString()
        prefs.putString2("com.tracking.cachedEvents", jsonString)
    }

    private fun saveCachedLogs() {
        val logsArray = JSONArray()
        for (log in pendingLogs) {
            logsArray.put(toJson(log))
        }
        val jsonString = logsArray.toString()
        prefs.putString2("com.tracking.cachedLogs", jsonString)
    }
}
