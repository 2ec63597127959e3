package life.enerjoy.push.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.coroutines.PushAlarmScheduler
import app.lifecycle2.AppLifecycleTracker
import app.schedule.PlanScheduleReminder
import com.google.firebase.messaging.RemoteMessage
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.push.db.PushDataBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer

/** The plan's weekday reminders: a local alarm and a remote message each end in the reminder's notification; turned off, one is deleted on the push server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class PushJobTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val today = LocalDate.now().dayOfWeek
    private val title get() = context.getString(R.string.exercise_remain_workout)

    /** Sets today's reminder as the plan's schedule does and waits for the scheduler to store its rule. */
    private fun setTodaysReminder(): Int {
        PlanScheduleReminder.setReminderTime(today, true, LocalTime.of(9, 0, 1))
        val dao = PushDataBase.getInstance().getPushDao()
        repeat(100) {
            val id = runBlocking { dao.findId("plan_schedule_$today", "plan_schedule") }
            if (id != null && runBlocking { dao.findById(id) }?.dailyStartTime == 90001) return id
            Thread.sleep(50)
        }
        throw AssertionError("reminder rule not stored")
    }

    @Before
    fun appInBackground() {
        // A new app process: no activity that an earlier test started is on screen (the reminder shows only then).
        AppLifecycleTracker.startedActivityCount = 0
    }

    private fun shownNotification(): Notification {
        val manager = context.getSystemService(NotificationManager::class.java)
        repeat(100) {
            AppDriver.idle(10)
            shadowOf(manager).allNotifications.firstOrNull()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no notification")
    }

    @Test
    fun localReminderAlarmShowsItsNotification() {
        setTodaysReminder()
        runBlocking { PushAlarmScheduler.scheduleAll() }
        // Today's alarm (the store may hold other rules that earlier tests set) goes off: its broadcast reaches the receiver.
        val fired = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent }.first { it.getStringExtra("relatedId") == "plan_schedule_$today" }
        LocalPushReceiver().onReceive(context, fired)
        assertEquals(title, shownNotification().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun remoteMessageNamingARuleShowsItsNotification() {
        val id = setTodaysReminder()
        val service = Robolectric.setupService(RemotePushService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("data", """{"recordId":"$id","title":"t","desc":"d"}""").build())
        assertEquals(title, shownNotification().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun remoteMessagesNamingNoStoredRuleShowNothing() {
        val service = Robolectric.setupService(RemotePushService::class.java)
        // Data that is not JSON, an id that is not a number, an id with no stored rule.
        for (data in listOf("{", """{"recordId":"abc"}""", """{"recordId":"987654"}""")) {
            service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("data", data).build())
        }
        Thread.sleep(300)
        AppDriver.idle(10)
        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun reminderTurnedOffIsDeletedOnThePushServer() {
        val server = AppServer.start()
        try {
            Robolectric.setupService(RemotePushService::class.java).onNewToken("device-token")
            val id = setTodaysReminder()
            PlanScheduleReminder.setReminderTime(today, false, LocalTime.of(9, 0, 1))
            val dao = PushDataBase.getInstance().getPushDao()
            repeat(100) { if (runBlocking { dao.findById(id) } != null) Thread.sleep(50) }
            // The server was told (the device's token, the rule's id) and took it, so the rule is gone here too.
            assertNull(runBlocking { dao.findById(id) })
            assertTrue(server.requests().any { it.path == "rule/delete" && "\"habit_id\":\"$id\"" in it.body && "device-token" in it.body })
        } finally {
            server.stop()
        }
    }
}
