package ai.plan

import account.AccountManager
import account.LoginState
import app.achievement.WorkoutPlanRepository
import app.myplan.MyPlanManager2
import java.net.HttpURLConnection
import java.net.URL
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
 * A web buyer whose account's S2S config opens the AI algorithm for the plan's path gets an AI plan at sign-in: the
 * sign-in's content step (BoostManager.resolveContentForPath) runs WsAiPlanCache.loadPlan, which asks the back end for
 * the training schema made for the user's profile and for each of its days, and builds the program from their answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class AiPlanJobTest {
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

    private fun day(part: String, id: String, name: String) = """{"day_schema":{"primary_body_part":"$part"},"answer":{"workout":""" +
        """{"id":"$id","name":"$name","sets":[{"actions":[{"id":"S$id","name":"Squat","cover_url":"$id.png","exercise_duration":30}]}]}}}"""

    @Test
    fun aSignInWithTheAiSwitchOnBuildsThePlanFromTheSchemaMadeForTheProfile() {
        send("POST", "api/asset/me/rights", """{"paths":[{"path":"full_body_plan","path_name":"Full Body Plan","program_id":"P1","valid_seconds":86400}],""" +
            """"account_info":{"account_id":"a1"}}""")
        server.putFile("api/v3/workout/get_data?workout_id=P1", ("""{"meta":{"code":0},"data":{"last_modify_time":1,""" +
            """"update":true,"workout":{"id":"P1","name":"Burn","type":4,"workouts":[{"id":"W1","name":"Morning Burn"}]}}}""").toByteArray())
        send("POST", "api/user/profile", """{"name":"Ann","age":30,"height":260,"weight":55}""")
        send("PUT", "api/user/s2s_config", """{"issue-9xnwa5oy6":{"case_id":"c9","variations":{"ai-algorithm":{"type":"json",""" +
            """"value":"{\"ai_master_switch\":{\"if_open\":true},\"ai_enabled_paths\":{\"full_body_plan\":true}}"}}}}""")
        // the back end's AI: the schema's days (out of order), and each day's workout
        send("PUT", "api/v3/training-plan/generate-schema", """{"daily_schemas":{"2":{"primary_body_part":"arms"},""" +
            """"1":{"primary_body_part":"legs"}}}""")
        send("PUT", "api/v3/training-plan/generate-daily-ab-converted", "[" + day("legs", "A1", "Legs Day") + "," +
            day("arms", "A2", "Arms Day") + "]")
        val token = server.issueLoginToken("ann@example.com")
        ShadowChoreographer.setPaused(true)
        val link = StartExample.startIntent("https://go.example/signin?deep_link_sub1=$token").setClass(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(), OneLinkActivity::class.java,
        )
        val oneLink = Robolectric.buildActivity(OneLinkActivity::class.java, link).setup().get()
        started = Robolectric.buildActivity(MainActivity::class.java, shadowOf(oneLink).nextStartedActivity).setup()
        val main = started!!.get()
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login && WsSettings.isEnabled() }

        // the profile schema's cache key (the plan's path) was reported as a user attribute
        assertTrue(server.requests().any { it.path == "api/user/attrs" && it.body.contains("""{"field":"ai_profile_cache_key","value":"full_body_plan"""") })
        // the schema was asked for the user's profile (its height clamped to 250 cm), then each of its days
        val schemaAsked = server.requests().single { it.path == "api/v3/training-plan/generate-schema" && it.method == "POST" }
        assertTrue(schemaAsked.body, schemaAsked.body.contains("\"height\":250") && schemaAsked.body.contains("\"weight\":55"))
        assertEquals(2, server.requests().count { it.path == "api/v3/training-plan/generate-daily-ab-converted" && it.method == "POST" })
        // the program: the overview's name, the days in number order
        with(WorkoutPlanRepository.findWorkout("P1_ws_ai_plan")!!) {
            assertEquals(listOf("Burn", "A1", "A2"), listOf(name) + workouts.map { it.id })
        }
        // the plan page's days (a VIP's: WorkoutPlanRepository's, read from the AI program's files) are the AI days
        assertTrue(AppDriver.click(main, "My Plan"))
        pages.waitFor { MyPlanManager2.getWorkoutList().firstOrNull()?.workout?.name == "Legs Day" }
        assertEquals(listOf(1 to "Legs Day", 2 to "Arms Day"), MyPlanManager2.getWorkoutList().map { it!!.dayNumber to it.workout.name })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
