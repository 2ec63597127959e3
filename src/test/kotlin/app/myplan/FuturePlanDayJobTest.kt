/*
 * Serves two day files. The bare path answers with FW17, and the one with plan_id=BP02 answers
 * with FW09 (540 s, 55 kcal), so day 2 can be told apart. After the same start as the free plan
 * tests, the test waits for day 2's workout text and clicks its row. It then checks that the
 * detail page shows the lock, taps the page's start to bring up the future-day panel, and taps the
 * panel's button, expecting WorkoutActivity with FW09.
 */
package app.myplan

import account.LoginState
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.config.remote.ConfigLoader
import app.lambdas2.MyPlanStartFuturePlanFragment
import app.ui2.StringResources
import app.user.UserPrefs
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.myplan.MyPlanDetailFragment
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import usercenter.UserCenter

/**
 * A free user at Day 1 opens a later day (its row): the day's page shows the lock, and its Start brings the future-day
 * panel (MyPlanStartFuturePlanFragment) over it, naming the day visited ahead; the panel's button plays that day's workout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class FuturePlanDayJobTest {

    /**
     * Builds a content answer for one day's workout, with six accumulated sets.
     */
    private fun day(id: String, seconds: Int, kcal: Int) = """{"meta":{"code":200},"data":{"id":"$id","name":"Plan day",
        "exercise_duration":$seconds,"exercise_cal":$kcal,"accumulate_sets_count":6}}""".toByteArray()

    @Test
    fun aFreeUsersLaterDayStartShowsThePanelWhoseButtonPlaysThatDay() {
        val server = AppServer.start()
        server.putFile("api/v3/plan/get_simplize_based_on_plan", day("FW17", 720, 90))
        // BP02 is the second id in the plan list, and this query-specific file serves it, so day 2
        // gets FW09.
        server.putFile("api/v3/plan/get_simplize_based_on_plan?plan_id=BP02", day("FW09", 540, 55))
        try {
            UserPrefs.markGuideFinish()
            val main = AppDriver.start()
            ConfigLoader.cachedConfig = mapOf("App" to mapOf("Data" to mapOf("BasicPlan" to
                mapOf("BasicPlanCombine2024" to mapOf("Main" to listOf("BP01", "BP02", "BP03", "BP04"))))))
            UserCenter.updateLoginState(LoginState.NotLogin)
            // Polls at most 60 times; 540 s is 9 minutes, and day 2's text for 9 minutes and 55
            // kcal shows that its workout has arrived.
            for (i in 0 until 60) {
                AppDriver.idle(600)
                Thread.sleep(100)
                if (AppDriver.texts(main).contains(StringResources.getString(2131952218, 9, 55))) break
            }

            // Day 2's row is found by its day label and clicked.
            assertTrue(AppDriver.click(main, StringResources.getString(2131952186, 2)))
            AppDriver.idle(1000)
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
            val detail = host.childFragmentManager.fragments.filterIsInstance<MyPlanDetailFragment>().single { it.isResumed }
            assertTrue(AppDriver.texts(main).contains(StringResources.getString(2131952215, 2)))
            // Day 2 lies ahead of the user's day 1, so the lock is shown.
            assertTrue(detail.requireView().findViewById<View>(R.id.iv_lock)!!.isShown)

            assertTrue(AppDriver.tap(detail.requireView().findViewById<View>(R.id.btn_start)!!))
            AppDriver.idle(1000)
            // The panel is a child of the detail fragment, not of the activity, and there must be
            // exactly one.
            val panel = detail.childFragmentManager.fragments.filterIsInstance<MyPlanStartFuturePlanFragment>().single()
            assertTrue(AppDriver.texts(main).containsAll(listOf("Day 2", "Day 2 starts soon", "Start day 2")))

            // The panel's own button is reached through its binding and tapped.
            assertTrue(AppDriver.tap(panel.binding.button))
            val player = shadowOf(main).nextStartedActivity
            assertEquals(listOf("life.enerjoy.justfit.feature.workout.ui.WorkoutActivity", "FW09"),
                listOf(player.component!!.className, player.getStringExtra("KEY_ARG_WORKOUT_ID")))
        } finally {
            // Activities are finished before the server stops.
            AppDriver.finishAll()
            server.stop()
        }
    }
}
