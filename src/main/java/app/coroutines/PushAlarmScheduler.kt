package app.coroutines

import app.db.query.ModuleProvider
import app.api2.DeviceRuleApi
import app.feedback.FeedbackWebCompanion
import app.logging.Logger
import app.pushlog.PushLog
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.settings.stringPreference
import app.push.RemotePushData
import app.push.Pending
import app.push.Stopped
import app.push.Status2
import app.push.storage.IntervalType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import life.enerjoy.push.db.PushDataBase
import life.enerjoy.push.db.RoomPush
import life.enerjoy.push.notification.LocalPushReceiver
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.toIntOrNull
import java.util.TimeZone
import java.util.HashSet

object PushAlarmScheduler : PrefsHolder, CoroutineScope {
    var feedbackWeb: FeedbackWebCompanion? = null

    var registration: ListenerRegistration? = null
    private val databaseLazy = lazy {
        PushDataBase.getInstance()
    }
    private val apiLazy = lazy {
        ModuleProvider.getDeviceRuleApi()
    }
    private val userTokenProperty = stringPreference("user_token", "")
    private val isSyncing = AtomicBoolean(false)

    /**
     * One failed launch does not cancel the others; all work runs on the IO dispatcher.
     */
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
        // The request code and intent must be built exactly as when the alarm was set, or
        // AlarmManager finds no matching PendingIntent to cancel. The Int multiplication wraps on
        // overflow.
        val pendingIntent = PendingIntent.getBroadcast(
            context, "$id$content".hashCode() * 100, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }

    val listeners = HashSet<PushListener>()
    fun sendPush(
        context: Context?,
        pushData: PendingDeepLink,
        onSuccess: () -> Unit = {},
        onFailure: () -> Unit = {}
    ) {
        launch {
            try {
                val push = buildDailyPush(pushData)
                getDatabase().getPushDao().insert(push)
                onSuccess()
            } catch (e: Exception) {
                onFailure()
            }
        }
    }

    private suspend fun buildDailyPush(pushes: PendingDeepLink): RoomPush {
        // 0 when no row has this title and relatedId.
        val existingId = getDatabase().getPushDao().findId(pushes.title, pushes.relatedId) ?: 0
        val time = pushes.time.localTime
        // Dates are stored as yyyyMMdd integers
        val formatted = LocalDate.MAX.format(DateTimeFormatter.ofPattern("yyyyMMdd")).toIntOrNull() ?: 0
        val formatted2 = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")).toIntOrNull() ?: 0
        // Time of day stored as an HHmmss integer
        val packed = time.hour.run { this * 10000 + time.minute * 100 + time.second }
        // "daily" must match an IntervalType name when registering, otherwise the row is sent as
        // doItOnce.
        return RoomPush(
            existingId,
            pushes.title,
            packed,
            0,
            0,
            formatted2,
            formatted,
            "daily",
            0,
            "",
            pushes.relatedId,
            true,
            false,
            true
        )
    }

    private suspend fun syncPending() {
        if (Logger.isDebug) PushLog.logger.d("syncPending, isSyncing=${isSyncing.get()}")
        // Skips the pass while another sync is running; the flag is cleared only when the pass
        // finishes.
        if (isSyncing.get()) {
            return
        }
        isSyncing.set(true)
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

        // Removals run before registrations.
        if (toRemoveIds.isNotEmpty()) removePushes(toRemoveIds)
        if (toRegister.isNotEmpty()) registerPushes(toRegister)

        isSyncing.set(false)
    }

    suspend fun removePushes(ids: List<Int>) {
        if (Logger.isDebug) PushLog.logger.d("removePushes: $ids")
        // Without a token, nothing is flagged or deleted.
        if (userToken.isEmpty()) {
            return
        }
        // Rows are marked before any network call, so a delete that fails leaves the row flagged
        // and the next syncPending picks it up again.
        getDatabase().getPushDao().markToBeRemove(ids)
        ids.forEach { id ->
            val isDeleted = apiLazy.value.deleteRule(id.toString(), userToken)
            if (isDeleted) {
                // The local row is deleted only after the server confirms; otherwise it stays
                // flagged.
                getDatabase().getPushDao().deleteById(id)
            }
        }
    }

    fun retryPendingRegistration() {
        if (userToken.isEmpty()) {
            if (Logger.isDebug) PushLog.logger.d("retryPendingRegistration: no token")
            return
        }
        // Syncing starts only while the notifier reports active.
        if (getNotifier().isActive()) {
            launch { syncPending() }
        } else {
            if (Logger.isDebug) PushLog.logger.d("retryPendingRegistration: not connected")
        }
    }

    suspend fun registerPushes(list: List<RoomPush>) {
        if (Logger.isDebug) PushLog.logger.d("registerPushes")
        if (userToken.isEmpty()) {
            return
        }

        // The given list is saved first, then every unregistered row is sent, including rows not
        // in the list.
        getDatabase().getPushDao().updateAll(list)

        val pendingPushes = getDatabase().getPushDao().getUnregistered()

        val pushApList = pendingPushes.map { entity ->
            val typeName = entity.intervalType
            // Unknown or missing interval types fall back to a one-time push
            val intervalType = try {
                if (typeName != null) IntervalType.valueOf(typeName) else IntervalType.doItOnce
            } catch (e: Exception) {
                IntervalType.doItOnce
            }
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
                if (entity.weekDays.isNotEmpty()) {
                    // For example, "1,3,x" gives [1, 3]; non-numeric entries are dropped.
                    entity.weekDays.split(",").mapNotNull { it.toIntOrNull() }
                } else {
                    emptyList()
                }
            )
        }

        apiLazy.value.batchAddRules(pushApList).let { code ->
            when (code) {
                Status2 -> {
                    if (Logger.isDebug) PushLog.logger.d("register push succeeded")
                    // Only the rows sent in this batch are marked, so rows added meanwhile stay
                    // unregistered.
                    val ids = pendingPushes.map { it.id }
                    getDatabase().getPushDao().markRegistered(ids)
                }
                Pending -> {
                    if (Logger.isDebug) PushLog.logger.d("register push pending")
                    retryPendingRegistration()
                }
                Stopped -> {
                    // Rows stay unregistered.
                    if (Logger.isDebug) PushLog.logger.d("token not valid")
                }
            }
        }
    }

    fun dispatchToListeners(type: String, title: String, body: String, relatedId: String) {
        listeners.forEach { feedback ->
            if (feedback.type() == type) {
                feedback.onEvent(type, title, body, relatedId)
            }
        }
    }
}
