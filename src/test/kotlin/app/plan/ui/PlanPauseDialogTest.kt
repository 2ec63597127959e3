package app.plan.ui

import android.net.Uri
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.activities3.WindowDriver
import app.plan2.MyPlanData
import life.enerjoy.justfit.R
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

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class PlanPauseDialogTest {
    @After
    fun close() = AppDriver.finishAll()

    @Test
    fun aPausedPlansCardOpensThePauseDialogWhoseButtonOpensTheAccountsSubscriptionPage() {
        val main = AppDriver.start()
        // The plan page's card of a paused plan (PlanAction 0, from a compose view in the started app) queues the pause dialog.
        val page = ComposeView(main).also { main.findViewById<ViewGroup>(R.id.fragment_container)!!.addView(it) }
        PlanAction(page, 0).invoke(MyPlanData("full_body_plan", "", "Full Body Plan", 0, "", 70.0, "", true, true))
        AppDriver.idle(1000)
        // Dialogs show one at a time: the app's own rate alert at the start is closed first, as the user would.
        if (main.supportFragmentManager.fragments.any { it is RateAlertFragment }) {
            assertTrue(WindowDriver.tap(main.getString(R.string.update_thanks_cancel)))
            AppDriver.idle(1000)
        }
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<PlanPauseDialog>().single()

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
