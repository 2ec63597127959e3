package life.enerjoy.justfit.lanvafen.plan.detail

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.activities3.WindowDriver
import app.boost.BoostManager
import app.database.DatabaseAccess
import app.schedule.PlanScheduleReminder
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import life.enerjoy.push.db.PushDataBase
import app.main.ui.PremiumState
import app.model.PathInfoData
import java.util.concurrent.CopyOnWriteArrayList
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    private fun plansShown() = WindowDriver.texts().filter { it.endsWith("Body Plan") }

    @Test
    fun theVipPlanPageListsThePlansAndAPlansStartOpensItsDetailPageWhoseButtonMakesItTheCurrentPlan() {
        // A VIP: the sign-in's route configs (Configs/Recipes.json) and a program of two paths with time left, the first
        // the current one, before the app starts.
        BoostManager.saveBoostResponse(null)
        BoostManager.saveProgramResponse(true, ProgramResponseBody(pathList = listOf(
            PathInfoData(path = "lower_body_plan", pathName = "Lower Body Plan", validSeconds = 86400),
            PathInfoData(path = "full_body_plan", pathName = "Full Body Plan", validSeconds = 86400))))
        // the second plan's stored weekly schedule: Monday at 7:30
        DatabaseAccess.savePlan(RoomWSPlan(0, "full_body_plan", 0, """{"monday":"07:30"}""", "[]", 1, 0L), false)
        // frames follow the looper's clock (the page's and the detail page's spinners turn on and on)
        ShadowChoreographer.setPaused(true)
        AppDriver.idle()
        val main = AppDriver.start()
        assertTrue(AppDriver.click(main, "My Plan"))
        AppDriver.idle(1000)
        WindowDriver.frame()
        // The plan page lists both plans under its title, the shown one first (ActionDispatcher 18).
        assertEquals(listOf("Lower Body Plan", "Lower Body Plan", "Full Body Plan"), plansShown())

        // A plan's tap shows it (CallbackDispatcher 3) ...
        assertTrue(WindowDriver.tap("Full Body Plan"))
        AppDriver.idle(1000)
        WindowDriver.frame()
        assertEquals(listOf("Full Body Plan", "Full Body Plan", "Lower Body Plan"), plansShown())
        // ... and its start opens its path's detail page (PlanAction 0: ActionDispatcher 16 with its "path").
        assertTrue(WindowDriver.tap("Start"))
        AppDriver.idle(1000)
        WindowDriver.frame()
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertTrue(host.childFragmentManager.fragments.single { it.isResumed } is WSPlanDetailFragment)
        val check = main.getString(R.string.plan_selection_detail_check_weekly_plan2)
        assertTrue(WindowDriver.texts().toString(), WindowDriver.texts().containsAll(listOf("Full Body Plan", check)))

        // The check-plan button makes that plan the current one and closes onto the plan page, which shows it.
        assertTrue(WindowDriver.tap(check))
        assertEquals("full_body_plan", BoostManager.selectDefaultPath()?.path)
        AppDriver.idle(1000)
        WindowDriver.frame()
        assertTrue(host.childFragmentManager.fragments.single { it.isResumed } is life.enerjoy.justfit.main.MainFragment)
        assertEquals(listOf("Full Body Plan", "Full Body Plan", "Lower Body Plan"), plansShown())
        // Its weekly reminders are set from its schedule (MyPlanManager2.syncReminders): Monday's alone, every other day's off.
        fun rules() = runBlocking { PushDataBase.getInstance().getPushDao().getAllPending() }
            .filter { it.type == "plan_schedule" && !it.toBeRemove }.map { it.relatedId to it.dailyStartTime }
        val monday = listOf("plan_schedule_MONDAY" to 73000)
        // (the push store is shared by the run's tests: wait until the rule lane has cancelled what earlier ones left too)
        repeat(100) { if (rules() != monday) Thread.sleep(50) }
        assertEquals(monday, rules())
        assertEquals("07:30", PlanScheduleReminder.prefs.getString("reminder_time_MONDAY", ""))
    }

    @Test
    fun aPlanMadeCurrentFromItsDetailPageAfterThePlansRanOutEndsInNoCrash() {
        val uncaught = CopyOnWriteArrayList<String>()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> uncaught.add("$t: $e") }
        // A VIP of two plans, the second the current one, before the app starts.
        BoostManager.saveBoostResponse(null)
        BoostManager.saveProgramResponse(true, ProgramResponseBody(pathList = listOf(
            PathInfoData(path = "lower_body_plan", pathName = "Lower Body Plan", validSeconds = 86400),
            PathInfoData(path = "full_body_plan", pathName = "Full Body Plan", validSeconds = 86400))))
        BoostManager.selectedPath = "full_body_plan"
        ShadowChoreographer.setPaused(true)
        AppDriver.idle()
        val main = AppDriver.start()
        assertTrue(AppDriver.click(main, "My Plan"))
        AppDriver.idle(1000)
        WindowDriver.frame()
        // The other plan's start (the second card's) opens its detail page ...
        assertEquals(listOf("Full Body Plan", "Full Body Plan", "Lower Body Plan"), plansShown())
        assertTrue(AppDriver.tap(WindowDriver.nodes().filter { it.config.getOrNull(SemanticsProperties.Text).orEmpty()
            .map { t -> t.text } == listOf("Start") && it.config.getOrNull(SemanticsActions.OnClick) != null }[1]))
        AppDriver.idle(1000)
        WindowDriver.frame()
        // ... while the plans run out (the program saved again with no path that has time left): now a free user, whose
        // check-plan button makes that plan the current one (MyPlanManager2.syncReminders' free branch).
        BoostManager.saveProgramResponse(true, ProgramResponseBody(pathList = listOf(
            PathInfoData(path = "lower_body_plan", pathName = "Lower Body Plan"),
            PathInfoData(path = "full_body_plan", pathName = "Full Body Plan"))))
        AppDriver.idle(1000)
        WindowDriver.frame()
        assertFalse(PremiumState.isVip())
        assertTrue(WindowDriver.tap(main.getString(R.string.plan_selection_detail_check_weekly_plan2)))
        assertEquals("lower_body_plan", BoostManager.selectedPath)
        repeat(20) { AppDriver.idle(100); Thread.sleep(50) }
        LoginPages.platformCrashHandler()
        assertEquals(emptyList<String>(), uncaught)
    }
}
