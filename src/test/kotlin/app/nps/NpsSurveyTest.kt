package app.nps

import account.AccountManager
import account.LoginState
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.actions.ActionDispatcher
import app.config2.AccountS2sConfigManager
import app.dialog.DialogThrottle
import app.plan2.MyPlanDayItem
import app.preferences.SharedPrefs
import app.workout.Workout
import core.AppCore
import core.InitStatus
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.enerjoy.customtracker.core.CustomTrackerDatabase
import org.json.JSONObject
import java.net.URL
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.workoutdetail.WSWorkoutDetailFragment
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.OneLinkActivity
import life.enerjoy.justfit.module.login.LoginPages
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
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
import tracker.Tracker
import ws.WsSettings

/**
 * Taps the first Compose node or clickable TextView under [root] (a dialog's window, which AppDriver does not search)
 * whose text is [text].
 * Each Compose root is measured first, as a frame would (a lazy list composes new items only when measured).
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun tapText(root: View, text: String): Boolean {
    if (root is ViewRootForTest) {
        root.measureAndLayoutForTest()
        for (node in root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)) {
            val onClick = node.config.getOrNull(SemanticsActions.OnClick)?.action
            if (onClick != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) {
                val done = AppDriver.tap(node)
                AppDriver.idle()
                return done
            }
        }
    }
    if (root is TextView && root.text.toString() == text && root.isClickable) {
        val done = AppDriver.tap(root)
        AppDriver.idle()
        return done
    }
    return root is ViewGroup && (0 until root.childCount).any { tapText(root.getChildAt(it), text) }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class NpsSurveyTest {
    private val pages = LoginPages(AppServer.start())
    private var started: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        started?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        pages.stop()
    }

    private fun send(method: String, path: String, json: String) {
        val connection = URL(pages.server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    /** Opens the workout's info page as the plan page's day list does (WorkoutInfoPageJobTest's path), then goes back. */
    private fun visitInfoPageAndLeave(main: MainActivity) {
        val page = ComposeView(main).also { main.findViewById<ViewGroup>(R.id.fragment_container)!!.addView(it) }
        ActionDispatcher(17, MyPlanDayItem(false, true, 1, Workout(id = "W090001", name = "Morning Burn"), null), page).invoke()
        pages.waitFor { "Morning Burn" in AppDriver.texts(main) }
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        assertTrue(nav.childFragmentManager.primaryNavigationFragment is WSWorkoutDetailFragment)
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(1000)
        assertFalse(nav.childFragmentManager.fragments.any { it is WSWorkoutDetailFragment })
    }

    @Test
    fun aVipLeavingAWorkoutsInfoPageIsOfferedTheSurveyOnceAndItTakesAScoreAndTags() {
        send("POST", "api/asset/me/rights", """{"paths":[{"path":"p1","program_id":"P1","valid_seconds":86400}],""" +
            """"account_info":{"account_id":"a1"}}""")
        send("POST", "api/user/profile", """{"name":"Ann","age":30}""")
        pages.server.putFile("api/v3/workout/get_data", ("""{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,""" +
            """"workout":{"id":"P1","name":"Burn","type":4,"workouts":[{"id":"W090001","name":"Morning Burn"}]}}}""").toByteArray())
        pages.server.putFile("api/v3/workout/get_data?workout_id=W090001", ("""{"meta":{"code":0},"data":{""" +
            """"last_modify_time":1,"update":true,"workout":{"id":"W090001","name":"Morning Burn","type":1,"sets":[""" +
            """{"actions":[{"id":"A1","name":"Jumping Jack","exercise_duration":5,"exercise_cal":10}]}]}}}""").toByteArray())
        send("PUT", "api/user/s2s_config", """{"issue-a0a71i2w3":{"case_id":"c1","variations":{""" +
            """"workout_info_page":{"type":"string","value":"mix_style"}}}}""")
        val token = pages.server.issueLoginToken("ann@example.com")
        ShadowChoreographer.setPaused(true) // the start's spinners animate without end
        val link = StartExample.startIntent("https://go.example/signin?deep_link_sub1=$token").setClass(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(), OneLinkActivity::class.java,
        )
        val oneLink = Robolectric.buildActivity(OneLinkActivity::class.java, link).setup().get()
        started = Robolectric.buildActivity(MainActivity::class.java, shadowOf(oneLink).nextStartedActivity).setup()
        val main = started!!.get()
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login && WsSettings.isEnabled() && AppCore.tracker != null &&
            AppCore.initState == InitStatus.INIT_SUCCESSFUL &&
            AccountS2sConfigManager.getString("issue-a0a71i2w3", "workout_info_page", "") == "mix_style" }
        // The survey's remote switch is on for this user (the experiment SDK's issue that the NPS offers read).
        AppCore.tracker!!.issues["issue-951lmasmu"] = Tracker.Issue(mapOf("if_nps_open" to true)) { data, key, _ -> (data as Map<*, *>)[key] }
        // The app may open with the rate alert (one dialog at a time): the user closes it first.
        AppDriver.idle(1000)
        main.supportFragmentManager.fragments.filterIsInstance<RateAlertFragment>().singleOrNull()?.let {
            assertTrue(tapText(it.requireDialog().window!!.decorView, main.getString(R.string.update_thanks_cancel)))
        }

        // Leaving the info page without starting its workout offers the survey (WSWorkoutDetailFragment.onDestroy).
        visitInfoPageAndLeave(main)
        AppDriver.idle(1000)
        val survey = main.supportFragmentManager.fragments.filterIsInstance<NpsFragment>().single()
        assertTrue(SharedPrefs.get("NPSViewModel").getBoolean("isShown", false))
        val root = survey.requireDialog().window!!.decorView
        // Its first page asks its question above the scores.
        assertTrue(StartExample.screenTexts(root).toString(), main.getString(R.string.compose_slot_block_title_3) in StartExample.screenTexts(root))

        // A score of 8 is in the middle band: its tags are offered, one is chosen, then the answer is submitted.
        assertTrue(tapText(root, "8"))
        val tag = "Clearer instructions"
        assertTrue(tapText(root, tag))
        assertTrue(tapText(root, main.getString(R.string.nps_screens_render_content_2)))
        val answer = survey.viewModelLazy.value
        assertEquals(listOf<Any>(NpsStep.Done, 8, ScorePriority.Mid, listOf(tag)),
            listOf(answer.step.value, answer.score.value, answer.priorityFlow.value, answer.selectedTestLabels.value))
        assertTrue(main.getString(R.string.nps_screens_title) in StartExample.screenTexts(root))
        // The answer is sent as the survey's event with its score and tags, to the app's event log (the custom tracker).
        val sent = { runBlocking(Dispatchers.IO) { CustomTrackerDatabase.getInstance().eventDao().getAll() }.filter { it.name == "NPS_Score_Submit" } }
        for (i in 0 until 50) if (sent().isEmpty()) { Thread.sleep(100); AppDriver.idle(100) }
        val params = JSONObject(sent().single().parametersJsonString!!)
        assertEquals(listOf<Any>(8, tag), listOf(params.getInt("NPS_Score"), params.getString("NPS_Tag")))

        // The thanks page's button closes the survey.
        assertTrue(tapText(root, main.getString(R.string.nps_screens_render_content)))
        AppDriver.idle(1000)
        assertFalse(survey.isAdded)

        // Once shown, it is not offered again on the next visit's exit.
        visitInfoPageAndLeave(main)
        assertTrue(main.supportFragmentManager.fragments.none { it is NpsFragment } && DialogThrottle.pendingQueue.isEmpty())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
