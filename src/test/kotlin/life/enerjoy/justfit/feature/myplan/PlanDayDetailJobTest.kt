package life.enerjoy.justfit.feature.myplan

import account.AccountManager
import account.LoginState
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.activities3.WindowDriver
import app.myplan.MyPlanManager
import app.ui2.StringResources
import java.net.HttpURLConnection
import java.net.URL
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.MainFragment
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.OneLinkActivity
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import progress.PlanProgress
import server.AppServer
import ws.WsSettings

/**
 * A VIP signed in by a link opens a day of the plan from the plan tab (its day list's tap, ActionDispatcher 17). The
 * sign-in's end opens the main screen again in a new task (OneLinkAutoLogin), whose plan tab builds the week with the
 * plan's workouts: a locked day names the next day in a toast; Day 1 opens its page, whose start plays the day's workout
 * and whose back shows the tabs again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class PlanDayDetailJobTest {
    private val pages = LoginPages(AppServer.start())
    private val server = pages.server
    private val started = ArrayList<ActivityController<MainActivity>>()

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        started.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        pages.stop()
    }

    private fun send(method: String, path: String, json: String) {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun aPlanDaysTapOpensItsDetailPage() {
        send("POST", "api/asset/me/rights", """{"paths":[{"path":"full_body_plan","path_name":"Full Body Plan","program_id":"P1",""" +
            """"valid_seconds":86400}],"account_info":{"account_id":"a1"}}""")
        send("POST", "api/user/profile", """{"name":"Ann","age":30}""")
        server.putFile("api/v3/workout/get_data", ("""{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,""" +
            """"workout":{"id":"P1","name":"Burn","type":4,"workouts":[{"id":"W090001","name":"Morning Burn"}]}}}""").toByteArray())
        server.putFile("api/v3/workout/get_data?workout_id=W090001", WORKOUT.toByteArray())
        val token = server.issueLoginToken("ann@example.com")
        ShadowChoreographer.setPaused(true) // the start's spinners animate without end
        val link = StartExample.startIntent("https://go.example/signin?deep_link_sub1=$token").setClass(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(), OneLinkActivity::class.java,
        )
        val oneLink = Robolectric.buildActivity(OneLinkActivity::class.java, link).setup().get()
        val first = Robolectric.buildActivity(MainActivity::class.java, shadowOf(oneLink).nextStartedActivity).setup()
        started.add(first)
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login && WsSettings.isEnabled() &&
            shadowOf(first.get()).peekNextStartedActivity() != null }
        // the main screen in a new task (NEW_TASK | CLEAR_TASK): the old one goes
        val reopen = shadowOf(first.get()).nextStartedActivity
        first.pause().stop().destroy()
        started.add(Robolectric.buildActivity(MainActivity::class.java, reopen).setup())
        val main = started.last().get()
        AppDriver.idle(1000)
        WindowDriver.frame()

        // A day that is neither done nor today stays locked: a toast names the next day to come.
        assertTrue(WindowDriver.tap("Day 3"))
        assertEquals(StringResources.getString(2131953215, PlanProgress.currentDay() + 1), ShadowToast.getTextOfLatestToast())
        // Day 1 is today: its tap requests its workout and opens its page, which names the day.
        assertTrue(WindowDriver.tap("Day 1"))
        AppDriver.idle(1000)
        assertEquals("W090001", MyPlanManager.stateFlow.value.selectWorkout?.id)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val detail = host.childFragmentManager.fragments.filterIsInstance<MyPlanDetailFragment>().single { it.isResumed }
        assertTrue(AppDriver.texts(main).containsAll(listOf(StringResources.getString(2131952215, 1), StringResources.getString(2131952200, 1))))
        assertTrue(AppDriver.texts(main).contains("Jumping Jack")) // the day's set, from its day file

        // Its start plays the day's workout.
        assertTrue(AppDriver.tap(detail.requireView().findViewById<View>(R.id.btn_start)!!))
        val player = shadowOf(main).nextStartedActivity
        assertEquals(listOf("life.enerjoy.justfit.feature.workout.ui.WorkoutActivity", "W090001"),
            listOf(player.component!!.className, player.getStringExtra("KEY_ARG_WORKOUT_ID")))

        // Its back button pops the page: the main tabs show again.
        assertTrue(AppDriver.tap(detail.requireView().findViewById<View>(R.id.btn_back)!!))
        AppDriver.idle()
        assertTrue(host.childFragmentManager.fragments.single { it.isResumed } is MainFragment)
    }

    companion object {
        private val WORKOUT = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"W090001",
            "name":"Morning Burn","type":1,"sets":[
            {"actions":[{"id":"A1","name":"Jumping Jack","exercise_duration":5,"exercise_cal":10}]}]}}}"""

        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
