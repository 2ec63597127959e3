/*
 * Runs the app the way a user would, as a VIP whose stored plan has five finished days, and resets
 * that progress from the plan page's edit sheet. The program and the plan row are saved before
 * AppDriver starts the main activity. The choreographer is paused so that frames advance only with
 * the looper clock. The test checks the result twice: in the database row, and in the
 * PlanViewModel the activity holds.
 */
package app.plan.ui

import androidx.lifecycle.ViewModelProvider
import app.activities3.WindowDriver
import app.boost.BoostManager
import app.database.DatabaseAccess
import app.model.PathInfoData
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class PlanResetJobTest {
    @After
    fun close() {
        // The choreographer is unpaused before the activities finish, so later tests in the
        // process start with normal frames.
        ShadowChoreographer.setPaused(false)
        AppDriver.finishAll()
    }

    @Test
    fun aVipResetsThePlansProgressFromItsEditSheet() {
        // A VIP whose plan has five days done, before the app starts.
        BoostManager.saveBoostResponse(null)
        BoostManager.saveProgramResponse(true, ProgramResponseBody(pathList = listOf(
            PathInfoData(path = "full_body_plan", pathName = "Full Body Plan", validSeconds = 86400))))
        // The 5 is the finished-day count that the assertions below expect, first as five finished
        // items and then as finishDays of 0.
        DatabaseAccess.savePlan(RoomWSPlan(0, "full_body_plan", 5, "{}", "[]", 1, 0L), false)
        ShadowChoreographer.setPaused(true)
        AppDriver.idle()
        val main = AppDriver.start()
        assertTrue(AppDriver.click(main, "My Plan"))
        AppDriver.idle(1000)
        // The rate alert shows only sometimes. When it is up it sits over the plan page, so it is
        // closed before any plan button is looked up.
        if (main.supportFragmentManager.fragments.any { it is RateAlertFragment }) {
            assertTrue(WindowDriver.tap(main.getString(R.string.update_thanks_cancel)))
            AppDriver.idle(1000)
        }

        // The edit sheet's second button asks to confirm; the confirm resets the progress (WorkoutPlanRepository).
        assertEquals(5, ViewModelProvider(main)[PlanViewModel::class.java].itemsState.value.count { it.isFinished })
        // Each tap is followed by a 1000 ms idle so the sheet or dialog it opens is on screen
        // before the next tap looks for its text.
        assertTrue(WindowDriver.tap("Edit"))
        AppDriver.idle(1000)
        assertTrue(WindowDriver.tap(main.getString(R.string.choose_other_plan)))
        AppDriver.idle(1000)
        // The confirm button is found by the text of R.string.meal_plan.
        assertTrue(WindowDriver.tap(main.getString(R.string.meal_plan)))
        AppDriver.idle(1000)
        // The `!!` fails the test if the plan row was deleted instead of reset.
        assertEquals(0, DatabaseAccess.findPlan("full_body_plan")!!.finishDays)
        // The plan page's week is loaded again: none of its days is done now.
        assertEquals(0, ViewModelProvider(main)[PlanViewModel::class.java].itemsState.value.count { it.isFinished })
    }
}
