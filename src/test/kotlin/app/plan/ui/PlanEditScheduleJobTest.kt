package app.plan.ui

import android.Manifest
import android.content.pm.PackageManager
import app.activities3.WindowDriver
import app.boost.BoostManager
import app.database.DatabaseAccess
import app.model.PathInfoData
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.schedule.PlanScheduleReminder
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class PlanEditScheduleJobTest {
    @After
    fun close() {
        ShadowChoreographer.setPaused(false)
        AppDriver.finishAll()
    }

    @Test
    fun aVipEditsThePlanAndSavesItsWeeklyScheduleWithADaysTime() {
        // A VIP with a plan whose reminder days are stored (Monday at 7:30), before the app starts.
        BoostManager.saveBoostResponse(null)
        BoostManager.saveProgramResponse(true, ProgramResponseBody(pathList = listOf(
            PathInfoData(path = "full_body_plan", pathName = "Full Body Plan", validSeconds = 86400))))
        DatabaseAccess.savePlan(RoomWSPlan(0, "full_body_plan", 5, """{"monday":"07:30"}""", "[]", 1, 0L), false)
        ShadowChoreographer.setPaused(true)
        AppDriver.idle()
        val main = AppDriver.start()
        assertTrue(AppDriver.click(main, "My Plan"))
        AppDriver.idle(1000)
        if (main.supportFragmentManager.fragments.any { it is RateAlertFragment }) {
            assertTrue(WindowDriver.tap(main.getString(R.string.update_thanks_cancel)))
            AppDriver.idle(1000)
        }

        // The plan page's edit entry opens the edit sheet; its first button goes on to the weekly schedule.
        assertTrue(WindowDriver.tap("Edit"))
        AppDriver.idle(1000)
        assertTrue(WindowDriver.tap(main.getString(R.string.start_your_plan)))
        AppDriver.idle(1000)
        // A picked day opens its time over the weekly dialog; the user turns the wheels to 8:15 and saves that time.
        assertTrue(WindowDriver.tap("Wed"))
        AppDriver.idle(1000)
        // the hour and minute wheels (the sheet's clickable merges its nodes: each wheel is an unmerged node)
        val wheels = (WindowDriver.findAny { it is ViewRootForTest } as ViewRootForTest).semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = false).filter { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        listOf(8, 15).forEachIndexed { i, value ->
            wheels[i].config[SemanticsActions.ScrollToIndex].action!!.invoke(value)
            AppDriver.idle(1000)
        }
        assertTrue(WindowDriver.tap(main.getString(R.string.schedule_weekly_dialog_schedule_content)))
        AppDriver.idle(1000)
        assertTrue(WindowDriver.tap(main.getString(R.string.schedule_weekly_dialog_schedule_content)))
        AppDriver.idle(1000)
        // Without the notification permission the save asks for it first; the user allows it.
        val request = shadowOf(main).lastRequestedPermission
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppDriver.idle(1000)

        // Saved as ScheduleViewModel stores it: the open days by English name in the plan, each day's reminder time.
        assertEquals("""{"Monday":"07:30","Wednesday":"08:15"}""", DatabaseAccess.findPlan("full_body_plan")!!.reminderInfo)
        assertEquals(listOf("07:30", "08:15"), listOf("MONDAY", "WEDNESDAY").map { PlanScheduleReminder.prefs.getString("reminder_time_$it", "") })
    }
}
