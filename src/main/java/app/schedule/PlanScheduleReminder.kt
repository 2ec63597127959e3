/*
 * Schedules, cancels and shows weekly workout reminders as the plan_schedule push channel, with
 * one alarm per weekday. setReminderTime registers an alarm whose related id is plan_schedule_
 * plus the day name. It also records the time in this object's preferences under reminder_time_
 * plus the day name. When sendNotification is called with such an id, it recovers the DayOfWeek
 * from it and shows a notification only on that weekday while no activity is started.
 */
package app.schedule

import life.enerjoy.justfit.R
import app.util.Logger2
import app.coroutines.LocalData
import app.coroutines.LocalRule
import app.coroutines.PushChannel
import app.coroutines.PushAlarmScheduler
import app.helpers.AppUtils
import app.util.IntentFactory
import app.lifecycle2.AppLifecycleTracker
import app.prefs.AppLogger
import app.mainthread.MainThreadHelper
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.push2.DauPushNotifier
import app.helpers.AppUtils.Companion.tryOrNull
import app.ui.workout2.WorkoutComposables
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import kotlin.text.replace

object PlanScheduleReminder : PushChannel, PrefsHolder {
    private const val TAG = "plan_schedule_reminder"

    override fun getType() = "plan_schedule"

    override fun getPrefs(): SharedPrefs = SharedPrefs.get(TAG)

    override fun sendNotification(type: String, title: String, body: String, relatedId: String) {
        if (AppLogger.enabled) Logger2.instance.i("plan_schedule_reminder", "showNotification")
        // Calls for other channel types are ignored. The day comes from relatedId with the prefix
        // stripped, e.g. plan_schedule_MONDAY gives MONDAY. An id that does not name a DayOfWeek
        // exactly (valueOf is case sensitive) yields null, and nothing happens.
        if (type == PlanScheduleReminder.getType()) {
            (relatedId.replace("plan_schedule_","").run { try { DayOfWeek.valueOf(this) } catch (e: Exception) { null } })?.let {
                // An alarm that fires on a weekday other than the one in its id is only logged, so
                // a reminder shows just on its own day.
                if (it != LocalDate.now().dayOfWeek) {
                    if (AppLogger.enabled) Logger2.instance.i("plan_schedule_reminder", "remind day ${it} not today!")
                }
                else if (AppLifecycleTracker.startedActivityCount <= 0) {
                    if (AppLogger.enabled) Logger2.instance.i("plan_schedule_reminder", "really going to show notification")
                    // Reached only when no activity is started, i.e. the app is not in the
                    // foreground. The hash of relatedId gives each weekday a fixed notification
                    // id.
                    WorkoutComposables.showNotification(
                        relatedId.hashCode(),
                        app.util9.AppUtils.getLocalizedString(R.string.exercise_remain_workout),
                        DauPushNotifier.pickDescriptionText(),
                        IntentFactory.create().apply {
                            // These extras mark the launch as coming from this push type.
                            putExtra("KEY_FROM", "push")
                            putExtra("KEY_TYPE", PlanScheduleReminder.getType())
                        }
                    )
                }
                else if (AppLogger.enabled) Logger2.instance.i("plan_schedule_reminder", "aborting notification: app top")
            }
        }
    }

    /**
     * When ifOpen is true and the stored time differs from time, the day's old alarm is cancelled,
     * a new one is registered and the time is saved. A missing or unparseable stored time counts
     * as null, so it also differs. An unchanged time does nothing. When ifOpen is false, the alarm
     * is cancelled and the stored time removed.
     */
    fun setReminderTime(day: DayOfWeek, ifOpen: Boolean, time: LocalTime) {
        if (AppLogger.enabled) Logger2.instance.i("plan_schedule_reminder", "setReminderTime $day $time")
        if (ifOpen) {
            val savedTime = prefs.getString("reminder_time_${day.name}", "").let {
                try {
                    LocalTime.parse(it)
                }
                catch (e: Exception) {
                    null
                }
            }
            if (savedTime != time) {
                tryOrNull {
                    PushAlarmScheduler.cancelAlarm(MainThreadHelper.context, "plan_schedule_$day", getType())
                }
                val rule = LocalRule(time)
                PushAlarmScheduler.sendPush(MainThreadHelper.context, LocalData(rule, getType(), "plan_schedule_$day"))
                // Stored as LocalTime.toString, e.g. 19:00, which LocalTime.parse reads back for
                // the comparison above.
                prefs.putString("reminder_time_${day.name}", time.toString())
                if (AppLogger.enabled) Logger2.instance.i("plan_schedule_reminder", "registered: $day $time")
            }
        }
        else {
            tryOrNull {
                PushAlarmScheduler.cancelAlarm(MainThreadHelper.context, "plan_schedule_$day", getType())
            }
            // With the key gone, the next enable compares against null and so always registers
            // again.
            prefs.remove("reminder_time_${day.name}")
        }
    }
}
