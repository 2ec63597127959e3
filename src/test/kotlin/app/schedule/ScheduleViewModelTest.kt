package app.schedule

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.boost.BoostManager
import app.database.DatabaseAccess
import app.mainthread.MainThreadHelper
import app.model.PathInfoData
import java.time.DayOfWeek
import java.time.LocalTime
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The plan's weekly schedule (ScheduleWeeklyDialog / ScheduleSetTimeDialog's model) over the selected path's stored plan. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleViewModelTest {
    @After
    fun dropThePath() {
        BoostManager.saveProgramResponse(false, ProgramResponseBody())
    }

    @Test
    fun theWeekIsReadFromThePlanAndSavedBackWithEachOpenDaysReminder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MainThreadHelper.setMainContext(app)
        // The selected path (no valid time left, so no paid plan leaks into later tests through BoostManager.isPremium).
        BoostManager.saveProgramResponse(false, ProgramResponseBody(pathList = listOf(PathInfoData(path = "P1"))))
        DatabaseAccess.savePlan(RoomWSPlan(0, "P1", 0, """{"monday":"07:30","Sunday":"late"}""", "[]", 1, 0L), false)

        val schedule = ScheduleViewModel()
        val week = schedule.daySchedulesFlow.value
        // Keys match weekdays in any case; a time that doesn't parse keeps the day open at 19:00; other days are closed.
        assertEquals(LocalTime.of(7, 30), week.getValue(DayOfWeek.MONDAY).reminderTime)
        assertEquals(listOf(true, LocalTime.of(19, 0)), week.getValue(DayOfWeek.SUNDAY).let { listOf(it.ifOpen, it.reminderTime) })
        assertEquals(listOf(DayOfWeek.MONDAY, DayOfWeek.SUNDAY), week.values.filter { it.ifOpen }.map { it.day })

        schedule.setDayReminder(DayOfWeek.SUNDAY, false, LocalTime.of(19, 0))
        schedule.setDayReminder(DayOfWeek.WEDNESDAY, true, LocalTime.of(18, 15))
        schedule.saveSchedule()

        // The plan keeps the open days by their English names; each open day's reminder time is kept, a closed day's dropped.
        val saved = JSONObject(DatabaseAccess.findPlan("P1")!!.reminderInfo)
        assertEquals(mapOf("Monday" to "07:30", "Wednesday" to "18:15"), saved.keys().asSequence().associateWith { saved.getString(it) })
        val times = PlanScheduleReminder.prefs
        assertEquals(listOf("07:30", "18:15", ""), listOf("MONDAY", "WEDNESDAY", "SUNDAY").map { times.getString("reminder_time_$it", "") })
    }
}
