package life.enerjoy.justfit.lanvafen.workoutdetail

import account.AccountManager
import account.LoginState
import androidx.navigation.fragment.NavHostFragment
import app.bridelix.animation.BrideLixSettings
import java.net.HttpURLConnection
import java.net.URL
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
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
import server.AppServer
import ws.WsSettings

/**
 * A web buyer (VIP) whose account's S2S config names the plan's four-minute workout sees it on the Activities tab;
 * its tap (ActivitiesThunk 2, FourMinAlertManager.openWorkoutPlayer: main_nav's four_min_alert_manager_open_workout_player)
 * opens the workout loading page, which loads the workout and opens the player on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class FirstWorkoutLoadingJobTest {
    private val pages = LoginPages(AppServer.start())
    private val server = pages.server
    private var started: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        started?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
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
    fun theActivitiesTabsFourMinuteWorkoutOpensTheLoadingPageAndThePlayer() {
        send("POST", "api/asset/me/rights", """{"paths":[{"path":"p1","program_id":"P1","valid_seconds":86400}],""" +
            """"account_info":{"account_id":"a1"}}""")
        send("POST", "api/user/profile", """{"name":"Ann","age":30}""")
        // the content server: the plan's program, and the four-minute workout by its id
        server.putFile("api/v3/workout/get_data", ("""{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,""" +
            """"workout":{"id":"P1","name":"Burn","type":4,"workouts":[{"id":"W090001","name":"Morning Burn"}]}}}""").toByteArray())
        server.putFile("api/v3/workout/get_data?workout_id=W090001", WORKOUT.toByteArray())
        send("PUT", "api/user/s2s_config", """{"issue-a0uijiph6":{"case_id":"c1","variations":{""" +
            """"first_workout_settings":{"type":"json","value":"{\"first_workout_type\":\"four_min_workout\"}"},""" +
            """"path_to_workout_id_map":{"type":"json","value":"{\"p1\":\"W090001\"}"}}}}""")
        val token = server.issueLoginToken("ann@example.com")
        ShadowChoreographer.setPaused(true) // the start's spinners animate without end
        val link = StartExample.startIntent("https://go.example/signin?deep_link_sub1=$token").setClass(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(), OneLinkActivity::class.java,
        )
        val oneLink = Robolectric.buildActivity(OneLinkActivity::class.java, link).setup().get()
        started = Robolectric.buildActivity(MainActivity::class.java, shadowOf(oneLink).nextStartedActivity).setup()
        val main = started!!.get()
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login && WsSettings.isEnabled() &&
            BrideLixSettings.getWorkoutIdForPath("p1") != null }
        // the sign-in link's end reopens the main screen (OneLinkAutoLogin.restartLogin); the test goes on in the started one
        pages.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // the Activities tab lists the path's four-minute workout for today; its tap opens the loading page
        assertTrue(AppDriver.click(main, "Activities"))
        pages.waitFor { "Morning Burn" in AppDriver.texts(main) }
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val shown = ArrayList<Int>()
        nav.navController.addOnDestinationChangedListener { _, destination, _ -> shown.add(destination.id) }
        assertTrue(AppDriver.texts(main).toString(), AppDriver.click(main, "Morning Burn"))
        // the loading page loads it (its resources are in: none to fetch), opens the player on it and leaves
        pages.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(listOf(R.id.myPlanFragment, R.id.wsWorkoutLoading, R.id.myPlanFragment), shown)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WorkoutActivity::class.java.name, intent.component?.className)
        assertEquals("W090001", intent.getStringExtra("KEY_ARG_WORKOUT_ID"))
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
