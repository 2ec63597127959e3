/*
 * Drives a deep-link sign-in against a local AppServer, then starts a workout and checks that the
 * server receives the first-workout attribute. The test first seeds the server over HTTP with
 * rights, a profile, workout data and an S2S config, then issues a login token and opens
 * OneLinkActivity with it. The activity that OneLinkActivity starts is then built as MainActivity.
 * Once the login state is Login and WS is enabled, launching the workout ID from the config's path
 * map opens WorkoutActivity. Its start must POST first_workout_started and turn
 * FourMinAlertManager's started flag on.
 */
package app.config2

import account.AccountManager
import account.LoginState
import app.bridelix.animation.FourMinAlertManager
import dispatch.ScreenTracker
import java.net.HttpURLConnection
import java.net.URL
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.OneLinkActivity
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A web buyer's first start of the plan's four-minute workout (which the account's S2S config names, a test's own PUT
 * on the server like its rights and profile) is marked on the account: the player's start sends first_workout_started
 * to api/user/attrs and keeps it, so the four-minute offer counts as started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class WsFirstWorkoutAttrJobTest {
    private val pages = LoginPages(AppServer.start())
    private val server = pages.server
    /**
     * Kept as fields so that teardown can finish whichever activities were built, even when an
     * assertion fails partway; each stays null if the test stopped before building it.
     */
    private var started: ActivityController<MainActivity>? = null
    private var player: ActivityController<WorkoutActivity>? = null

    @After
    fun stop() {
        // The player is finished before the main activity that started it, and takeUnless skips
        // any controller whose activity is already destroyed.
        player?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        started?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        pages.stop()
    }

    /**
     * Sends a JSON body with the given method and fails the test unless the server answers 200, so
     * a seeding error stops the test before the sign-in begins.
     */
    private fun send(method: String, path: String, json: String) {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun theFourMinuteWorkoutsFirstStartIsMarkedOnTheAccount() {
        send("POST", "api/asset/me/rights", """{"paths":[{"path":"p1","program_id":"P1","valid_seconds":86400}],""" +
            """"account_info":{"account_id":"a1"}}""")
        send("POST", "api/user/profile", """{"name":"Ann","age":30}""")
        server.putFile("api/v3/workout/get_data", ("""{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,""" +
            """"workout":{"id":"P1","name":"Burn","type":4,"workouts":[{"id":"W1","name":"Morning Burn"}]}}}""").toByteArray())
        // Both variations hold JSON encoded as strings: first_workout_settings picks the
        // four-minute workout as the first one, and path_to_workout_id_map ties the rights' path
        // p1 to W4, the ID launched below.
        send("PUT", "api/user/s2s_config", """{"issue-a0uijiph6":{"case_id":"c1","variations":{""" +
            """"first_workout_settings":{"type":"json","value":"{\"first_workout_type\":\"four_min_workout\"}"},""" +
            """"path_to_workout_id_map":{"type":"json","value":"{\"p1\":\"W4\"}"}}}}""")
        val token = server.issueLoginToken("ann@example.com")
        // With the choreographer paused, frame callbacks don't run on their own while the
        // activities are being set up.
        ShadowChoreographer.setPaused(true)
        val link = StartExample.startIntent("https://go.example/signin?deep_link_sub1=$token").setClass(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(), OneLinkActivity::class.java,
        )
        val oneLink = Robolectric.buildActivity(OneLinkActivity::class.java, link).setup().get()
        // nextStartedActivity takes the intent that OneLinkActivity started, and MainActivity is
        // built from it.
        started = Robolectric.buildActivity(MainActivity::class.java, shadowOf(oneLink).nextStartedActivity).setup()
        // Waits for the sign-in, so the flag is checked as false only once the account is set up
        // and before any workout starts.
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login && WsSettings.isEnabled() }
        assertFalse(FourMinAlertManager.hasBrideLixStarted())

        // the workout's start button opens the player on it (the detail page's launcher)
        ScreenTracker.launchWorkout(started!!.get(), "W4", 1, "Four minutes")
        player = Robolectric.buildActivity(WorkoutActivity::class.java, shadowOf(started!!.get()).nextStartedActivity).setup()
        // The attribute is sent asynchronously, so the test waits for any request on
        // api/user/attrs before picking the first POST on that exact path.
        pages.waitFor { server.requests().any { it.path == "api/user/attrs" } }
        val sent = server.requests().first { it.method == "POST" && it.path == "api/user/attrs" }
        // The body doubles as the failure message so a mismatch prints what was sent; the value
        // must be the string "true", not a JSON boolean.
        assertTrue(sent.body, sent.body.contains("\"field\":\"first_workout_started\"") && sent.body.contains("\"value\":\"true\""))
        assertTrue(FourMinAlertManager.hasBrideLixStarted())
    }

    companion object {
        /**
         * JUnit 4 needs a static BeforeClass method, hence JvmStatic; it calls
         * LoginPages.platformCrashHandler once before this class's tests.
         */
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
