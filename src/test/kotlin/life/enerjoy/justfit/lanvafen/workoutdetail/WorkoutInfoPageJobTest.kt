/*
 * Runs one end-to-end test against a local AppServer. It first seeds the account's rights,
 * profile, workout content and S2S config over HTTP, then signs in through a one-link carrying a
 * login token, and finally follows the app from the plan tab to the workout player. Every
 * MainActivity it builds is kept in a list so that teardown can destroy whichever are still alive,
 * including the one the sign-in reopens. Frames are paused during the run and unpaused afterwards,
 * so the next test starts with a running choreographer.
 */
package life.enerjoy.justfit.lanvafen.workoutdetail

import account.AccountManager
import account.LoginState
import androidx.navigation.fragment.NavHostFragment
import app.activities3.WindowDriver
import app.config2.AccountS2sConfigManager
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
 * A VIP in the "mix_style" variant of workout_info_page (the account's S2S config) taps a plan day on the plan tab of the
 * main screen that the sign-in's end opens (its day list: ActionDispatcher 17): the workout's info page opens on it
 * (main_nav's workout_list_click_handler_invoke_3), and its start button opens the player on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class WorkoutInfoPageJobTest {
    /**
     * Each test instance gets its own server through LoginPages, and stop shuts it down after the
     * test.
     */
    private val pages = LoginPages(AppServer.start())
    private val server = pages.server
    /**
     * Holds every MainActivity controller the test builds, because the sign-in replaces the first
     * screen with a second one; teardown walks this whole list.
     */
    private val started = ArrayList<ActivityController<MainActivity>>()

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        // Skips controllers that are already destroyed, such as the first one, which the test
        // tears down itself, so each controller is destroyed at most once.
        started.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        pages.stop()
    }

    /**
     * Sends json as the request body with the given method to the server's path, and fails the
     * test unless the reply code is 200; the reply body is never read.
     */
    private fun send(method: String, path: String, json: String) {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun aPlanDaysWorkoutOpensItsInfoPageForAMixStyleVip() {
        send("POST", "api/asset/me/rights", """{"paths":[{"path":"full_body_plan","program_id":"P1","valid_seconds":86400}],""" +
            """"account_info":{"account_id":"a1"}}""")
        send("POST", "api/user/profile", """{"name":"Ann","age":30}""")
        server.putFile("api/v3/workout/get_data", ("""{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,""" +
            """"workout":{"id":"P1","name":"Burn","type":4,"workouts":[{"id":"W090001","name":"Morning Burn"}]}}}""").toByteArray())
        server.putFile("api/v3/workout/get_data?workout_id=W090001", WORKOUT.toByteArray())
        // The info page's variant comes only from this config entry; without it, the wait below
        // cannot succeed.
        send("PUT", "api/user/s2s_config", """{"issue-a0a71i2w3":{"case_id":"c1","variations":{""" +
            """"workout_info_page":{"type":"string","value":"mix_style"}}}}""")
        val token = server.issueLoginToken("ann@example.com")
        ShadowChoreographer.setPaused(true) // the start's spinners animate without end
        val link = StartExample.startIntent("https://go.example/signin?deep_link_sub1=$token").setClass(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(), OneLinkActivity::class.java,
        )
        val oneLink = Robolectric.buildActivity(OneLinkActivity::class.java, link).setup().get()
        val first = Robolectric.buildActivity(MainActivity::class.java, shadowOf(oneLink).nextStartedActivity).setup()
        started.add(first)
        // Waits until the login, the web-sales settings and the mix_style value are all in place,
        // and until the first activity has asked to start its successor, whose intent is read on
        // the next line.
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login && WsSettings.isEnabled() &&
            AccountS2sConfigManager.getString("issue-a0a71i2w3", "workout_info_page", "") == "mix_style" &&
            shadowOf(first.get()).peekNextStartedActivity() != null }
        // the sign-in's end opens the main screen in a new task (NEW_TASK | CLEAR_TASK): the old one goes
        val reopen = shadowOf(first.get()).nextStartedActivity
        // Destroys the first screen before the reopened one is built, as the cleared task would,
        // so only one main screen stays alive.
        first.pause().stop().destroy()
        started.add(Robolectric.buildActivity(MainActivity::class.java, reopen).setup())
        val main = started.last().get()
        // Gives the reopened screen a second of looper time and one frame, so its Compose nodes
        // hold the plan tab's texts before the tap.
        AppDriver.idle(1000)
        WindowDriver.frame()

        // the plan tab's Day 1 (today)
        assertTrue(WindowDriver.tap("Day 1"))
        pages.waitFor { "Morning Burn" in AppDriver.texts(main) }
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        // After the tap, the primary navigation fragment is the page shown on top, so it must be
        // the info page opened on that day's workout.
        val detail = nav.childFragmentManager.primaryNavigationFragment
        assertTrue(detail is WSWorkoutDetailFragment)
        assertEquals("W090001", (detail as WSWorkoutDetailFragment).workoutIdArg.value)
        // its start button (WorkoutDetailInvoker) opens the player on it
        assertTrue(AppDriver.click(main, main.getString(R.string.workout_label_2)))
        // AppDriver.click idles the looper after tapping, so the player's intent has already been
        // recorded by this point.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WorkoutActivity::class.java.name, intent.component?.className)
        assertEquals("W090001", intent.getStringExtra("KEY_ARG_WORKOUT_ID"))
    }

    companion object {
        /**
         * The workout body served for W090001: one set with a single five-second action, named to
         * match the text the test waits for.
         */
        private val WORKOUT = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"W090001",
            "name":"Morning Burn","type":1,"sets":[
            {"actions":[{"id":"A1","name":"Jumping Jack","exercise_duration":5,"exercise_cal":10}]}]}}}"""

        /**
         * Runs once for the class, before any of its tests, through LoginPages.
         */
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
