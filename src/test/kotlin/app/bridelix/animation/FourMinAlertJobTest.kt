package app.bridelix.animation

import account.AccountManager
import account.LoginState
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.DialogFragment
import app.boost.BoostManager
import app.home.loader.DownloadRequest
import app.home.loader.StringRepository
import app.plan.ui.PlanExpireDialog
import app.ui.path.BrideLixAlertFragment
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.enerjoy.customtracker.core.CustomTrackerDatabase
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.OneLinkActivity
import life.enerjoy.justfit.module.login.LoginPages
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import org.json.JSONObject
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

/**
 * A web buyer signs in by link; the account's S2S config sets the four-minute workout with the alert as its entrance
 * (first_workout_settings' in_app_entrance four_min_alert). Two seconds after My Plan resumes, PlanFragment's check
 * (TaskDispatcher 6, FourMinAlertManager.showAlert) shows BrideLixAlertFragment, whose content (app.compose.ComposeLambda
 * kind 7) draws the arguments that showAlert gives: the close button's title on the close control; the path id is not shown.
 */
class FourMinAlertPages {
    val pages = LoginPages(AppServer.start())
    private val server = pages.server
    private var started: ActivityController<MainActivity>? = null

    fun stop() {
        started?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        pages.stop()
    }

    fun send(method: String, path: String, json: String) {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    fun rights(validSeconds: Int) = send("POST", "api/asset/me/rights",
        """{"paths":[{"path":"p1","program_id":"P1","valid_seconds":$validSeconds}],"account_info":{"account_id":"a1"}}""")

    /** Signs the user in by link and waits on My Plan for the alert; returns the main screen and the alert. */
    fun alertShown(): Pair<ActivityController<MainActivity>, BrideLixAlertFragment> {
        rights(86400)
        // the user's profile: the app's event log needs the account's device id and the path it was bought on
        send("POST", "api/user/profile", """{"name":"Ann","age":30,"device_id":"d1","paths":[{"path_id":"p1","time":"2026-12-01T10:00:00.000"}]}""")
        server.putFile("api/v3/workout/get_data", ("""{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,""" +
            """"workout":{"id":"P1","name":"Burn","type":4,"workouts":[{"id":"W090001","name":"Morning Burn"}]}}}""").toByteArray())
        send("PUT", "api/user/s2s_config", """{"issue-a0uijiph6":{"case_id":"c1","variations":{"first_workout_settings":""" +
            """{"type":"json","value":"{\"first_workout_type\":\"four_min_workout\",\"in_app_entrance\":\"four_min_alert\"}"},""" +
            """"path_to_workout_id_map":{"type":"json","value":"{\"p1\":\"W090001\"}"}}}}""")
        val token = server.issueLoginToken("ann@example.com")
        ShadowChoreographer.setPaused(true) // the start's spinners animate without end
        val link = StartExample.startIntent("https://go.example/signin?deep_link_sub1=$token").setClass(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(), OneLinkActivity::class.java,
        )
        val oneLink = Robolectric.buildActivity(OneLinkActivity::class.java, link).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(oneLink.get()).nextStartedActivity).setup()
        // the link's activity has finished itself; the system ends it once the main screen shows
        assertTrue(oneLink.get().isFinishing)
        oneLink.pause().stop().destroy()
        started = controller
        val main = controller.get()
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login && BrideLixSettings.shouldShowBrideLix() }
        // the sign-in's end reopens the main screen (singleTop: its new intent), and My Plan resumes signed in
        pages.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        controller.pause().newIntent(shadowOf(main).nextStartedActivity).resume()
        // dialogs show one at a time: the start's rate alert is closed first, as the user would
        AppDriver.idle(1000)
        main.supportFragmentManager.fragments.filterIsInstance<RateAlertFragment>().singleOrNull()?.let {
            assertTrue(AppDriver.click(it, main.getString(R.string.update_thanks_cancel)))
        }
        AppDriver.idle(2000)
        val alert = main.supportFragmentManager.fragments.filterIsInstance<BrideLixAlertFragment>().single()
        return controller to alert
    }

    /** The texts of [dialog]'s window once laid out, as a frame lays it out. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun texts(dialog: DialogFragment): List<String> {
        fun layOut(view: View) {
            if (view is ViewRootForTest) view.measureAndLayoutForTest()
            if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
        }
        val root = dialog.requireDialog().window!!.decorView
        layOut(root)
        return StartExample.screenTexts(root)
    }

    /** The app's event log (the custom tracker's database): the parameters of each event named [name]. */
    fun logged(name: String): List<JSONObject> {
        val read = { runBlocking(Dispatchers.IO) { CustomTrackerDatabase.getInstance().eventDao().getAll() }.filter { it.name == name } }
        for (i in 0 until 50) if (read().isEmpty()) { Thread.sleep(100); AppDriver.idle(100) }
        return read().map { JSONObject(it.parametersJsonString ?: "{}") }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class FourMinAlertJobTest {
    private val job = FourMinAlertPages()

    @After
    fun stop() = job.stop()

    @Test
    fun theAlertShowsItsTextsAndItsCloseClosesAndLogsIt() {
        // the user reads the app in German, whose downloaded texts give the alert's heading and its start
        job.pages.server.putFile("sampleapp_android/1.0.0/de/strings.json", """{"four_min_alert_title":"Dein 4-Minuten-Training","general_start":"Starten"}""".toByteArray())
        StringRepository.changeLanguage(DownloadRequest.German)
        val (main, alert) = job.alertShown()
        val texts = job.texts(alert)
        assertTrue(texts.toString(), texts.containsAll(listOf("Dein 4-Minuten-Training", "Starten")))
        // the first show's close-button title ("Not now") on the close control
        val close = main.get().getString(R.string.four_min_alert_manager_show_alert)
        assertTrue(texts.toString(), close in texts)
        assertEquals(listOf("first_workout_overdue"), job.logged("ws_4min_workout_alert_viewed").map { it.getString("popup_trigger") })

        assertTrue(AppDriver.click(alert, close))
        AppDriver.idle(1000)
        assertFalse(alert.isAdded)
        assertEquals(null, FourMinAlertManager.currentDialog)
        assertEquals(listOf("first_workout_overdue"), job.logged("ws_4min_workout_alert_close_clicked").map { it.getString("popup_trigger") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class FourMinAlertExpiryJobTest {
    private val job = FourMinAlertPages()

    @After
    fun stop() = job.stop()

    @Test
    fun theAlertsStartOnAPlanThatRanOutOpensTheExpiryDialog() {
        val (main, alert) = job.alertShown()
        // the plan runs out on the server; the user leaves the app and comes back, and the app asks for the rights again
        job.rights(0)
        main.pause().stop()
        AppDriver.idle(1000)
        main.restart().start().resume()
        job.pages.waitFor { !BoostManager.hasActivePath() }
        assertFalse(BoostManager.hasActivePath())

        assertTrue(AppDriver.click(alert, "Start"))
        AppDriver.idle(1000)
        val expiry = main.get().supportFragmentManager.fragments.filterIsInstance<PlanExpireDialog>().single()
        assertTrue(job.texts(expiry).containsAll(listOf(main.get().getString(R.string.plan_expire_dialog_plan_expire_content_3), "Got it")))
        assertFalse(alert.isAdded)
        assertEquals(listOf("first_workout_overdue"), job.logged("ws_4min_workout_alert_start_clicked").map { it.getString("popup_trigger") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}

/** Start on a plan still valid opens the player on the workout that the path maps to (its own class: a test's start leaves state for the next). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class FourMinAlertStartJobTest {
    private val job = FourMinAlertPages()

    @After
    fun stop() = job.stop()

    @Test
    fun theAlertsStartOnAValidPlanOpensThePlayerOnThePathsWorkout() {
        // the content server: the workout that the path maps to (path_to_workout_id_map p1 -> W090001), by its id
        job.pages.server.putFile("api/v3/workout/get_data?workout_id=W090001", WORKOUT.toByteArray())
        val (main, alert) = job.alertShown()
        val texts = job.texts(alert)
        assertTrue(texts.toString(), "Start" in texts && "p1" !in texts)

        assertTrue(AppDriver.click(alert, "Start"))
        // the loading page loads the workout and opens the player on it
        job.pages.waitFor { shadowOf(main.get()).peekNextStartedActivity() != null }
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(WorkoutActivity::class.java.name, intent?.component?.className)
        assertEquals("W090001", intent.getStringExtra("KEY_ARG_WORKOUT_ID"))
        assertFalse(alert.isAdded)
    }

    companion object {
        private val WORKOUT = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"W090001",
            "name":"Morning Burn","type":1,"sets":[{"actions":[{"id":"A1","name":"Jumping Jack","exercise_duration":5,"exercise_cal":10}]}]}}}"""

        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
