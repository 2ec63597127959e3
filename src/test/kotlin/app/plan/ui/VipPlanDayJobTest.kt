package app.plan.ui

import app.activities3.WindowDriver
import app.boost.BoostManager
import app.model.PathInfoData
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class VipPlanDayJobTest {
    @After
    fun close() {
        ShadowChoreographer.setPaused(false)
        AppDriver.finishAll()
    }

    @Test
    fun aVipsPlanTabShowsThePlansDaysAndTodayWithoutItsWorkoutTellsSo() {
        // A VIP: the sign-in's route configs and a program of one path with time left, before the app starts.
        BoostManager.saveBoostResponse(null)
        BoostManager.saveProgramResponse(true, ProgramResponseBody(pathList = listOf(
            PathInfoData(path = "full_body_plan", pathName = "Full Body Plan", validSeconds = 86400))))
        // frames follow the looper's clock (the page may show a spinner that turns on and on)
        ShadowChoreographer.setPaused(true)
        AppDriver.idle()
        val main = AppDriver.start()
        assertTrue(AppDriver.click(main, "My Plan"))
        AppDriver.idle(1000)
        WindowDriver.frame()
        val shown = WindowDriver.texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Full Body Plan", "Day 1", "Day 28")))

        // Today's day, whose workout is not loaded yet, tells so in a toast (ActionDispatcher 17) and opens nothing.
        assertTrue(WindowDriver.tap("Day 1"))
        assertNotNull(ShadowToast.getLatestToast())
    }
}
