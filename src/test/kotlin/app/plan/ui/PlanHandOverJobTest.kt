package app.plan.ui

import app.activities3.WindowDriver
import app.boost.BoostManager
import app.model.PathInfoData
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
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
class PlanHandOverJobTest {
    @After
    fun close() {
        ShadowChoreographer.setPaused(false)
        AppDriver.finishAll()
    }

    @Test
    fun aPausedCurrentPlanHandsOverToTheNextPlanThatIsNotPaused() {
        // A VIP of two plans, the current one (the first) paused by the server, before the app starts.
        BoostManager.saveBoostResponse(null)
        BoostManager.saveProgramResponse(true, ProgramResponseBody(pathList = listOf(
            PathInfoData(path = "lower_body_plan", pathName = "Lower Body Plan", statusV2 = "paused"),
            PathInfoData(path = "full_body_plan", pathName = "Full Body Plan", validSeconds = 86400))))
        ShadowChoreographer.setPaused(true)
        AppDriver.idle()
        val main = AppDriver.start()
        assertTrue(AppDriver.click(main, "My Plan"))
        AppDriver.idle(1000)
        WindowDriver.frame()
        // The plan page shows the next plan that is not paused, which is now the stored current one; not all are paused,
        // so no pause dialog.
        assertEquals("Full Body Plan", WindowDriver.texts().first { it.endsWith("Body Plan") })
        assertEquals("full_body_plan", BoostManager.selectedPath)
        assertTrue(main.supportFragmentManager.fragments.none { it is PlanPauseDialog })
    }
}
