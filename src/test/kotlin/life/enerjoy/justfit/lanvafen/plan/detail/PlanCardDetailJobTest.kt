package life.enerjoy.justfit.lanvafen.plan.detail

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.activities3.WindowDriver
import app.boost.BoostManager
import app.model.PathInfoData
import app.plan.ui.PlanAction
import app.plan2.MyPlanData
import life.enerjoy.justfit.R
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
class PlanCardDetailJobTest {
    @After
    fun close() {
        ShadowChoreographer.setPaused(false)
        AppDriver.finishAll()
    }

    @Test
    fun aPlanCardsTapOpensThatPlansDetailPageWhoseButtonMakesItTheCurrentPlan() {
        // The sign-in's rights read the paths' route configs (Configs/Recipes.json) ...
        BoostManager.saveBoostResponse(null)
        val main = AppDriver.start()
        // ... and the server's program holds two paths with time left, the first the current one.
        BoostManager.saveProgramResponse(false, ProgramResponseBody(pathList = listOf(
            PathInfoData(path = "lower_body_plan", pathName = "Lower Body Plan", validSeconds = 86400),
            PathInfoData(path = "full_body_plan", pathName = "Full Body Plan", validSeconds = 86400))))
        assertEquals("lower_body_plan", BoostManager.selectDefaultPath()?.path)
        // The plan page's card hands its plan on from its compose view (PlanAction 0: ActionDispatcher 16 with its "path").
        val page = ComposeView(main).also { main.findViewById<ViewGroup>(R.id.fragment_container)!!.addView(it) }
        PlanAction(page, 0).invoke(MyPlanData("full_body_plan", "", "Full Body Plan", 0, "", 70.0, "", true, false))
        AppDriver.idle()
        WindowDriver.frame()

        // The path's detail page shows that plan's name from its route config, and its check-plan button.
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertTrue(host.childFragmentManager.fragments.single { it.isResumed } is WSPlanDetailFragment)
        val shown = AppDriver.texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Full Body Plan", main.getString(R.string.plan_selection_detail_check_weekly_plan2))))

        // The check-plan button makes that plan the current one. Its spinner then turns on and on: frames follow the
        // looper's clock, or else Robolectric draws them without end and idling never returns.
        ShadowChoreographer.setPaused(true)
        assertTrue(WindowDriver.tap(main.getString(R.string.plan_selection_detail_check_weekly_plan2)))
        assertEquals("full_body_plan", BoostManager.selectDefaultPath()?.path)
    }
}
