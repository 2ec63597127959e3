/*
 * Keeps daily reminder rules in a local Room table, sets device alarms from them and syncs them
 * with a server rule API. sendPush and cancelAlarm write rows one at a time on a single-thread
 * lane under a mutex; cancelAlarm also cancels the alarm and marks the row for removal. When a
 * user token exists and the notifier reports active, retryPendingRegistration launches
 * syncPending. syncPending sends marked rows to removePushes and unregistered rows to
 * registerPushes. scheduleAll turns stored rows back into alarms, and remote messages reach
 * PushChannel listeners of the matching type.
 */
package app.coroutines

import app.db.query.ModuleProvider
import app.api2.DeviceRuleApi
import app.feedback.FeedbackWebCompanion
import app.config3.TagLogger
import app.util.Logger2
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preferences.delegates.stringPreference
import app.push.DeletePushRequest
import app.push.RegisterPushRequest
import app.push.RemotePushData
import app.push.RemotePushReceiverData
import app.push.storage.IntervalType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.mainthread.MainThreadHelper
import life.enerjoy.push.db.PushDataBase
import life.enerjoy.push.db.RoomPush
import life.enerjoy.push.notification.LocalPushReceiver
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.toIntOrNull
import java.util.TimeZone
import java.util.HashSet

/**
 * Acts as its own coroutine scope and preference holder, so its state (token, sync flag,
 * listeners) is shared by every caller in the process.
 */
object PushAlarmScheduler : PrefsHolder, CoroutineScope {
    var feedbackWeb: FeedbackWebCompanion? = null

    var registration: ListenerRegistration? = null

    /** The push set-up that the application hands in at start (delegates.AppDelegates(6)). */
    var config: Any? = null
    private val databaseLazy = lazy {
        PushDataBase.getInstance()
    }
    private val apiLazy = lazy {
        ModuleProvider.getDeviceRuleApi()
    }
    /**
     * Token stored under "user_token" with an empty default; removePushes, registerPushes and
     * retryPendingRegistration all return early while it is empty.
     */
    private val userTokenProperty = stringPreference("user_token", "")
    private val isSyncing = AtomicBoolean(false)

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    override fun getPrefs(): SharedPrefs {
        return SharedPrefs.get("alarm.notification")
    }

    internal var userToken: String by userTokenProperty

    private fun getDatabase(): PushDataBase {
        return databaseLazy.value
    }

    private fun getNotifier(): ListenerRegistration {
        return registration ?: ListenerRegistration { true }
    }

    fun cancelAlarm(context: Context, id: String, content: String) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        val intent = Intent(context, LocalPushReceiver::class.java)
        // The request code must equal the one built in scheduleAlarm from relatedId and type, or
        // the cancel would not match the alarm that was set.
        val pendingIntent = PendingIntent.getBroadcast(
            context, "$id$content".hashCode() * 100, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
        // The stored rule (relatedId id, type content) is marked for removal too, so scheduleAll
        // doesn't set its alarm again; the next sync removes it from the server.
        launch(ruleLane) {
            ruleWrites.withLock {
                // A missing row only leaves the lock block; retryPendingRegistration below still
                // runs.
                val stored = getDatabase().getPushDao().findId(id, content) ?: return@withLock
                getDatabase().getPushDao().markToBeRemove(listOf(stored))
            }
            retryPendingRegistration()
        }
    }

    /**
     * Rule writes (sendPush, cancelAlarm) run one at a time in call order, so a cancel followed
     * by a new push for the same day can't mark the new push for removal.
     */
    private val ruleLane = Dispatchers.IO.limitedParallelism(1)
    private val ruleWrites = Mutex()

    val listeners = HashSet<PushChannel>()
    fun sendPush(
        context: Context?,
        pushData: LocalData,
        onSuccess: () -> Unit = {},
        onFailure: () -> Unit = {}
    ) {
        // The callbacks run on the single IO lane, not the main thread; any exception from
        // building or inserting the row calls onFailure instead of onSuccess.
        launch(ruleLane) {
            try {
                ruleWrites.withLock {
                    val push = buildDailyPush(pushData)
                    getDatabase().getPushDao().insert(push)
                }
                onSuccess()
            } catch (e: Exception) {
                onFailure()
            }
        }
    }

    private suspend fun buildDailyPush(pushes: LocalData): RoomPush {
        // A rule already stored for the same relatedId and type keeps its id, so a repeat call
        // reuses that row's id; otherwise the id is 0.
        val existingId = getDatabase().getPushDao().findId(pushes.relatedId, pushes.type) ?: 0
        val time = pushes.rule.time
        // Dates are stored as yyyyMMdd integers
        val formatted = LocalDate.MAX.format(DateTimeFormatter.ofPattern("yyyyMMdd")).toIntOrNull() ?: 0
        val formatted2 = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")).toIntOrNull() ?: 0
        // Time of day stored as an HHmmss integer
        val packed = time.hour.run { this * 10000 + time.minute * 100 + time.second }
        return RoomPush(
            existingId,
            pushes.relatedId,
            packed,
            0,
            0,
            formatted2,
            formatted,
            "daily",
            0,
            "",
            pushes.type,
            true,
            false,
            true
        )
    }

    private suspend fun syncPending() {
        if (TagLogger.enabled) Logger2.logger.d("syncPending, isSyncing=${isSyncing.get()}")
        // Only one sync runs at a time; a call made while the flag is set returns at once and does
        // nothing.
        if (!isSyncing.compareAndSet(false, true)) {
            return
        }
        val toRegister = ArrayList<RoomPush>()
        val toRemoveIds = ArrayList<Int>()
        val pendingPushes = getDatabase().getPushDao().getAllPending()

        pendingPushes.forEach { entity ->
            if (entity.toBeRemove) {
                toRemoveIds.add(entity.id)
            } else if (!entity.isRegistered) {
                toRegister.add(entity)
            }
        }

        // Removals are sent before registrations.
        if (toRemoveIds.isNotEmpty()) removePushes(toRemoveIds)
        if (toRegister.isNotEmpty()) registerPushes(toRegister)

        isSyncing.set(false)
    }

    suspend fun removePushes(ids: List<Int>) {
        if (TagLogger.enabled) Logger2.logger.d("removePushes: $ids")
        if (userToken.isEmpty()) {
            return
        }
        // Rows are marked first, so a row whose delete call fails or answers a non-zero code stays
        // marked and is sent again on the next sync; only code 0 deletes it locally.
        getDatabase().getPushDao().markToBeRemove(ids)
        ids.forEach { id ->
            val isDeleted = runCatching {
                apiLazy.value.deleteRules(DeletePushRequest(userToken, id.toString())).execute().body()?.meta?.code == 0
            }.getOrDefault(false)
            if (isDeleted) {
                getDatabase().getPushDao().deleteById(id)
            }
        }
    }

    fun retryPendingRegistration() {
        if (userToken.isEmpty()) {
            if (TagLogger.enabled) Logger2.logger.d("retryPendingRegistration: no token")
            return
        }
        if (getNotifier().isActive()) {
            launch { syncPending() }
        } else {
            if (TagLogger.enabled) Logger2.logger.d("retryPendingRegistration: not connected")
        }
    }

    suspend fun registerPushes(list: List<RoomPush>) {
        if (TagLogger.enabled) Logger2.logger.d("registerPushes")
        if (userToken.isEmpty()) {
            return
        }

        // The passed rows are saved first and the unregistered set is then reloaded, so the
        // request can include more rows than the list that was handed in.
        getDatabase().getPushDao().updateAll(list)

        val pendingPushes = getDatabase().getPushDao().getUnregistered()

        val pushApList = pendingPushes.map { entity ->
            val typeName = entity.repeatUnit
            // Unknown or missing interval types fall back to a one-time push
            val intervalType = try {
                if (typeName != null) IntervalType.valueOf(typeName) else IntervalType.doItOnce
            } catch (e: Exception) {
                IntervalType.doItOnce
            }
            // The zone offset is sent in whole hours, cut toward zero: +5:30 becomes 5 and -3:30
            // becomes -3.
            RemotePushData(
                entity.id.toString(),
                userToken,
                (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000L).toInt(),
                entity.dailyStartTime,
                entity.dailyEndTime,
                entity.dailyInterval,
                entity.startDate,
                entity.endDate,
                intervalType.value,
                entity.intervalValue,
                dayRepeatNumberList = if (entity.repeatValues.isNotEmpty()) {
                    // Items that are not integers are dropped, so "1,3,x" gives [1, 3].
                    entity.repeatValues.split(",").mapNotNull { it.toIntOrNull() }
                } else {
                    emptyList()
                }
            )
        }

        // Server code 0 is success and 40100 an invalid token; any other answer or a failed call is
        // retried.
        runCatching { apiLazy.value.batchAddRules(RegisterPushRequest(pushApList)).execute().body()?.meta?.code }.getOrNull().let { code ->
            when (code) {
                0 -> {
                    if (TagLogger.enabled) Logger2.logger.d("register push succeeded")
                    // Only the rows that were sent in this request are marked registered.
                    val ids = pendingPushes.map { it.id }
                    getDatabase().getPushDao().markRegistered(ids)
                }
                // With an invalid token the rows stay unregistered and no retry is started.
                40100 -> {
                    if (TagLogger.enabled) Logger2.logger.d("token not valid")
                }
                else -> {
                    if (TagLogger.enabled) Logger2.logger.d("register push pending")
                    // The retry relaunches syncPending only when a token exists and the notifier
                    // is active.
                    retryPendingRegistration()
                }
            }
        }
    }

    fun dispatchToListeners(type: String, title: String, body: String, relatedId: String) {
        listeners.forEach { feedback ->
            if (feedback.getType() == type) {
                feedback.sendNotification(type, title, body, relatedId)
            }
        }
    }

    /** Receives the remote messages that carry no "data" payload. */
    var onMessageReceived: ((Map<String, String>) -> Unit)? = null

    /**
     * A remote message names its rule by id: the stored row gives the type and relatedId, the
     * message its title and text. An id with no row shows nothing.
     */
    suspend fun showRemoteNotification(alarmId: Int, data: RemotePushReceiverData) {
        val push = getDatabase().getPushDao().findById(alarmId) ?: return
        dispatchToListeners(push.type, data.title, data.desc, push.relatedId)
    }

    /** Sets the next alarm of every stored rule that is not marked for removal. */
    suspend fun scheduleAll() {
        val context = MainThreadHelper.getMainContext()
        // Rows marked for removal are left out, so a rule cancelled by cancelAlarm gets no new
        // alarm here.
        getDatabase().getPushDao().getAllPending()
            .filterNot { it.toBeRemove }
            .forEach { scheduleAlarm(context, it) }
    }

    /**
     * The alarm fires at the rule's time of day (HHmmss) and hands relatedId and type to
     * LocalPushReceiver; it uses the request code that cancelAlarm cancels. Days outside the
     * rule's yyyyMMdd dates get no alarm; an end date of 0 has no end.
     */
    fun scheduleAlarm(context: Context, push: RoomPush) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        val now = LocalDateTime.now()
        val time = push.dailyStartTime
        // The HHmmss integer is split back into parts: 70530 gives hour 7, minute 5 and second 30.
        var at = now.toLocalDate().atTime(time / 10000, time / 100 % 100, time % 100)
        // A time at or before now moves to the next day, so the alarm is always in the future.
        if (!at.isAfter(now)) at = at.plusDays(1)
        val day = at.format(DateTimeFormatter.ofPattern("yyyyMMdd")).toInt()
        // The check uses the day the alarm would fire. A startDate of 0 never blocks, and when the
        // next firing day is past the end date, no alarm is set.
        if (day < push.startDate || (push.endDate != 0 && day > push.endDate)) return
        val intent = Intent(context, LocalPushReceiver::class.java)
            .putExtra("relatedId", push.relatedId)
            .putExtra("type", push.type)
        val pendingIntent = PendingIntent.getBroadcast(
            context, "${push.relatedId}${push.type}".hashCode() * 100, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Only the next firing is set, with a wall-clock wake-up in the system zone. Later days
        // need scheduleAlarm or scheduleAll to run again.
        alarmManager.set(AlarmManager.RTC_WAKEUP, at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), pendingIntent)
    }
}
