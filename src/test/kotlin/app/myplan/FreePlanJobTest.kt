package app.myplan

import account.LoginState
import app.config.remote.ConfigLoader
import app.ui2.StringResources
import app.user.UserPrefs
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import usercenter.UserCenter

/**
 * A user who has been through the guide gets the free plan: the application's login-state observer clears the plan's
 * pending fetch, which builds the plan's days from the area's plan list and fetches each day's workout from the app
 * server; the My Plan tab shows them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class FreePlanJobTest {

    @Test
    fun aUserThroughTheGuideGetsTheFreePlansDaysWithTheirWorkouts() {
        val server = AppServer.start()
        // a day of the plan as the content service makes it for the plan id it is asked (12 min, 90 kcal)
        server.putFile("api/v3/plan/get_simplize_based_on_plan", """{"meta":{"code":200},"data":{"id":"W1",
            "name":"Plan day","exercise_duration":720,"exercise_cal":90,"accumulate_sets_count":6}}""".toByteArray())
        try {
            UserPrefs.markGuideFinish()
            val main = AppDriver.start()
            // the remote config's plan list for users with no injured area, one plan id a day (once the start's config
            // loads are done: the hidden config gives none)
            ConfigLoader.cachedConfig = mapOf("App" to mapOf("Data" to mapOf("BasicPlan" to
                mapOf("BasicPlanCombine2024" to mapOf("Main" to listOf("BP01", "BP02", "BP03"))))))
            // the user centre tells the app its login state, as the start does for a session no longer valid
            UserCenter.updateLoginState(LoginState.NotLogin)
            val rows = (1..3).map { StringResources.getString(2131952186, it) }
            val workoutText = StringResources.getString(2131952218, 12, 90)
            for (i in 0 until 60) {
                AppDriver.idle(600)
                Thread.sleep(100)
                if (AppDriver.texts(main).count { it == workoutText } == 3) break
            }

            val shown = AppDriver.texts(main)
            assertEquals(rows, shown.filter { it in rows })
            assertEquals(3, shown.count { it == workoutText })
            // each day asked for its own plan id, and its file is kept for the next start
            val asked = server.requests().filter { it.path.startsWith("api/v3/plan/get_simplize_based_on_plan") }
            assertTrue(listOf("BP01", "BP02", "BP03").all { id -> asked.any { it.path.contains(id) || it.body.contains(id) } })
            assertTrue((1..3).all { MyPlanLoader.getRoundFile(1, MyPlanLoader.planFileName(it)).exists() })
            assertEquals(6, MyPlanLoader.myPlanRequestAccumulatedSetCount)
        } finally {
            AppDriver.finishAll()
            server.stop()
        }
    }
}
