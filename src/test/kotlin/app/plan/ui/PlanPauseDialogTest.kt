package app.plan.ui

import android.net.Uri
import app.activities3.WindowDriver
import app.boost.BoostManager
import app.model.PathInfoData
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class PlanPauseDialogTest {
    @After
    fun close() {
        ShadowChoreographer.setPaused(false)
        AppDriver.finishAll()
    }

    @Test
    fun theTabAndAPausedPlansDayOpenThePauseDialogWhoseButtonOpensTheAccountsSubscriptionPage() {
        // A VIP whose one plan the server has paused (status_v2), before the app starts.
        BoostManager.saveBoostResponse(null)
        BoostManager.saveProgramResponse(true, ProgramResponseBody(pathList = listOf(
            PathInfoData(path = "full_body_plan", pathName = "Full Body Plan", statusV2 = "paused"))))
        ShadowChoreographer.setPaused(true)
        AppDriver.idle()
        val main = AppDriver.start()
        assertTrue(AppDriver.click(main, "My Plan"))
        AppDriver.idle(1000)
        // Dialogs show one at a time: the app's own rate alert at the start is closed first, as the user would.
        if (main.supportFragmentManager.fragments.any { it is RateAlertFragment }) {
            assertTrue(WindowDriver.tap(main.getString(R.string.update_thanks_cancel)))
            AppDriver.idle(1000)
        }
        // With every listed plan paused, the tab's own check (PlanFragmentTask 4) shows the dialog; "Not now" closes it.
        fun dialogs() = main.supportFragmentManager.fragments.filterIsInstance<PlanPauseDialog>()
        assertEquals(1, dialogs().size)
        assertTrue(WindowDriver.tap(main.getString(R.string.plan_pause_dialog_plan_pause_content)))
        AppDriver.idle(1000)
        assertEquals(0, dialogs().size)
        // A day's tap on the paused plan's page opens the pause dialog instead of the day.
        WindowDriver.frame()
        assertTrue(WindowDriver.tap("Day 1"))
        AppDriver.idle(1000)
        val dialog = dialogs().single()

        assertTrue(WindowDriver.tap(main.getString(R.string.plan_pause_dialog_plan_pause_content_2)))
        val account = Uri.parse(shadowOf(main).nextStartedActivity.dataString)
        assertTrue(account.path!!.endsWith("my-account"))
        // Signed out, the page opens without a session.
        assertEquals(listOf("subscription", "", "native_app", ""),
            listOf("tab", "cancel_from", "entry_source", "sid").map { account.getQueryParameter(it) })
        AppDriver.idle(500)
        assertTrue(!dialog.isAdded)
    }
}
