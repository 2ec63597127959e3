/*
 * Schedules and shows one daily reminder notification at a stored time of day, with its state kept
 * in the SharedPrefs named "DAUPush". scheduleTime derives a time 30 minutes before a given moment
 * and hands it to setPushTime. setPushTime cancels any earlier alarm, schedules a new one through
 * PushAlarmScheduler and stores the time as a string. When sendNotification receives the "DAUPush"
 * type, it runs a chain of gates: push window, notification permission, staleness, allowed hours
 * and same-day scheduling. If all pass, it shows a notification with a tip text from
 * pickDescriptionText and sends a send event.
 */
package app.push2

import life.enerjoy.justfit.R
import android.Manifest
import app.billing.SharedUtils
import app.common.DateUtils
import app.config3.TagLogger
import app.coroutines.LocalData
import app.coroutines.LocalRule
import app.coroutines.PushAlarmScheduler
import app.coroutines.PushChannel
import app.util9.AppUtils
import app.logging.sendEvent
import app.mainthread.MainThreadHelper
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preferences.createBoolParam
import app.preferences.createLongParam
import app.preferences.createStringParam
import app.preferences.prefsString
import app.ui.workout2.WorkoutComposables
import app.util.IntentFactory
import app.util.Logger2
import app.util.SafeRunner
import app.util11.CountdownKeys
import app.util11.buildMessage
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import kotlin.math.abs

object DauPushNotifier  : PushChannel, PrefsHolder {
    /**
     * Set by the first scheduleTime call. Together with pushUpdateTime, it decides whether a
     * repeat call on the same day is skipped.
     */
    private var isTrained by createBoolParam("isTrained", false)
    /**
     * Epoch millis of the last scheduleTime run. It gates sendNotification both for staleness
     * beyond 30 days and for the day it was set.
     */
    var pushUpdateTime by createLongParam("pushUpdateTime")

    /**
     * Holds the string forms of tip resource ids already shown. It is written through saveUsedIds
     * under the same key.
     */
    private val usedPushDescIds by prefsString("usedPushDescIds", emptySet<String>())
    var pushTimeString by createStringParam("pushTime", "")

    override fun getType() = "DAUPush"

    override fun getPrefs(): SharedPrefs = AppUtils.getPrefsByName("DAUPush")

    private var isShownDialog by createBoolParam("isShownDialog", false)

    override fun sendNotification(type: String, title: String, body: String, relatedId: String) {
        if(type != "DAUPush")
            return

        // checking
        if (TagLogger.enabled) {
            Logger2.logger.d("DAUPush: checking")
        }
        // This requires setPushTime to have stored a time. Parsing the default empty string
        // throws.
        val pushTime = LocalTime.parse(pushTimeString)
        val currentTime = LocalTime.now()
        // Fires only within 30 minutes either side of the stored time. For example, a stored 19:30
        // with now at 19:55 gives 25 minutes and passes.
        val isPushTimeNow = abs(Duration.between(pushTime, currentTime).toMinutes()) <= 30

        if(!isPushTimeNow){
            if (TagLogger.enabled) {
                Logger2.logger.d("DAUPush: not push time")
            }

            return
        }

        val needPermission = !SharedUtils.hasPermission(MainThreadHelper.getMainContext(), Manifest.permission.POST_NOTIFICATIONS)
        if(needPermission){
            if (TagLogger.enabled) {
                Logger2.logger.d(
                    "DAUPush: no notification permission"
                )
            }
            return
        }

        val diffDays = DateUtils.daysBetween(pushUpdateTime, System.currentTimeMillis())
        if(diffDays > 30){
            if (TagLogger.enabled) {
                Logger2.logger.d("DAUPush: push time not updated for over 30 days")
            }
            return
        }

        with(
            Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalTime()
        ) {
            // Hours 7..20 allow 07:00 through 20:59 local time.
            if(hour !in 7..20){
                if (TagLogger.enabled) {
                    Logger2.logger.d(
                        "DAUPush: outside allowed hours"
                    )
                }
                return
            }
        }

        // Skips when pushUpdateTime falls on the same day as now, as DateUtils.isSameEightAmDay
        // counts days. So a time scheduled today does not fire until a later day.
        if(DateUtils.isSameEightAmDay(pushUpdateTime, System.currentTimeMillis())){
            if (TagLogger.enabled) {
                Logger2.logger.d("DAUPush: push time updated today")
            }
            return
        }

        val textDescription = pickDescriptionText()
        // Equal relatedId values give equal notification ids.
        val id = relatedId.hashCode()

        val textTitle = app.util9.AppUtils.getLocalizedString(R.string.notification_daily_tip2)

        val intent = IntentFactory.create().apply {
            putExtra("KEY_FROM", "push")
            putExtra("KEY_TYPE", "DAUPush")
        }
        WorkoutComposables.showNotification(id, textTitle, textDescription, intent)

        CountdownKeys.buildMessage(
            "Notification_Push_Send",
            "name",
            "Notification_Push_Send",
            "event: ",
            "Notification_Push_Send"
        ).sendEvent()
    }

    fun pickDescriptionText(): String {
        val descriptionTexts = listOf(
            R.string.desc_daily_tip1,
            R.string.desc_daily_tip12,
            R.string.desc_daily_tip23,

            R.string.desc_notification_tip3,
            R.string.desc_notification_tip4,
            R.string.desc_notification_tip5,
            R.string.desc_notification_tip6,
            R.string.desc_notification_tip7,
            R.string.desc_notification_tip8,

            R.string.desc_daily_tip2,
            R.string.desc_daily_tip3,
            R.string.desc_daily_tip4,
            R.string.desc_daily_tip5,
            R.string.desc_daily_tip6,
            R.string.desc_daily_tip7,
            R.string.desc_daily_tip8,
            R.string.desc_daily_tip9,
            R.string.desc_daily_tip10,
            R.string.desc_daily_tip11,
            R.string.desc_daily_tip13,
            R.string.desc_daily_tip14,
            R.string.desc_daily_tip15,
            R.string.desc_daily_tip16,
            R.string.desc_daily_tip17,
            R.string.desc_daily_tip18,
            R.string.desc_daily_tip19,
            R.string.desc_daily_tip20,
            R.string.desc_daily_tip21,
            R.string.desc_daily_tip22,
            R.string.desc_daily_tip24,

            )

        // Picks cycle through all 30 tips before any repeats. Ids are compared as strings because
        // that is how they are stored.
        val unusedIds = descriptionTexts.filterNot {
            usedPushDescIds.contains(it.toString())
        }

        // Once every tip has been used, the set is reset to hold only the new pick. For example,
        // after all 30 are used, one is picked at random and the next 29 picks come from the rest.
        return if (unusedIds.isEmpty()) {
            val randomId = descriptionTexts.random()
            // Очищаем список использованных ID и добавляем только текущий
            saveUsedIds(mutableSetOf(randomId.toString()))
            app.util9.AppUtils.getLocalizedString(randomId)
        } else {
            val randomId = unusedIds.random()
            val newUsedIds = usedPushDescIds.toMutableSet().apply { add(randomId.toString()) }
            saveUsedIds(newUsedIds)
            app.util9.AppUtils.getLocalizedString(randomId)
        }
    }

    fun setPushTime(time: LocalTime){
        // An earlier alarm is cancelled only if a time was stored before. A failure in cancelling
        // is contained by runSafely and does not stop the new alarm from being scheduled.
        if(pushTimeString.isNotEmpty()) {
            SafeRunner.runSafely {
                PushAlarmScheduler.cancelAlarm(MainThreadHelper.getMainContext(), "DAUPush", "DAUPush")
            }
        }
        PushAlarmScheduler.sendPush(
            MainThreadHelper.getMainContext(),
            LocalData(LocalRule(time), "DAUPush", "DAUPush")
        )
        // Stored after scheduling. sendNotification parses this string to find its push window.
        pushTimeString = time.toString()
    }

    fun saveUsedIds(ids: Set<String>) {
        // Writes straight to the same prefs key the usedPushDescIds delegate reads, so the next
        // pick sees this set.
        getPrefs().getPreferences().edit()
            .putStringSet("usedPushDescIds", ids)
            .apply()
    }

    fun scheduleTime(pushTime: Long) {
        // Only one reschedule per day is taken once the first one has happened. Later calls on the
        // same day keep the existing time.
        if(isTrained && DateUtils.isSameEightAmDay(pushUpdateTime, System.currentTimeMillis())){
            if (TagLogger.enabled) {
                Logger2.logger.d("DAUPush: already scheduled today")
            }
            return
        }

        isTrained = true
        // Moves the time 30 minutes earlier. For example, a pushTime at 09:15 local gives 08:45,
        // and one at 06:20 gives 05:50, which falls outside the allowed hours and becomes 20:00.
        val adjustedTime = pushTime - 30 * 60 * 1000
        var time = Instant.ofEpochMilli(adjustedTime)
            .atZone(ZoneId.systemDefault())
            .toLocalTime()

        // Times outside 07:00–20:59 fall back to 20:00.
        if (time.hour !in 7..20) {
            time = LocalTime.of(20, 0)
        }

        if (TagLogger.enabled) {
            Logger2.logger.d("DAUPush: push time $time")
        }

        setPushTime(time)
        // Recorded after scheduling, so the same-day check in sendNotification suppresses a push
        // on the day the time changes.
        pushUpdateTime = System.currentTimeMillis()
    }
}
