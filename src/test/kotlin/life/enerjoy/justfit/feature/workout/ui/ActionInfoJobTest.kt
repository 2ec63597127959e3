/*
 * Drives the app with Robolectric from its launch screen through a category card and a workout's
 * detail page to one action's explanation sheet, against a local AppServer serving three files.
 * get_data serves the program until the category list shows the workout, and is then replaced with
 * the workout itself, because both loads use the same path. The server and the activity belong to
 * the single test and are released in finally, so a failed assertion still stops both.
 */
package life.enerjoy.justfit.feature.workout.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import app.boost.PrefetchContinuation
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

/**
 * From the app's start: an action row of a workout's detail page opens the action's explanation sheet, which asks the
 * app server for the action's details (api/v3/action/find_detail) and shows its sections under the action's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSettings::class, ShadowStartInstrumentation::class], qualifiers = "h1000dp")
class ActionInfoJobTest {

    @Test
    fun anActionRowOfTheDetailPageShowsTheActionsDetailsFromTheServer() {
        val server = AppServer.start()
        server.putFile("api/boost/list", BOOST_LIST.toByteArray())
        server.putFile("api/v3/workout/get_data", PROGRAM.toByteArray())
        // The detail file is served from the start, and later the recorded requests show whether
        // the sheet actually asked for it.
        server.putFile("api/v3/action/find_detail", DETAIL.toByteArray())
        val start = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        val main = start.get()
        try {
            // Runs the prefetch at once, so the Burn card is there when the tab opens.
            runBlocking { PrefetchContinuation(2, null).invoke(this) } // the start's boost-list prefetch
            AppDriver.idle()
            assertTrue(AppDriver.openWorkoutTab(main))
            assertTrue(AppDriver.click(main, "Burn"))
            // Polls up to 60 rounds of 500 ms idle plus 50 ms sleep, laying out the Compose roots
            // each round so the new rows can be found.
            for (i in 0 until 60) if ("Morning Burn" !in AppDriver.texts(main)) { AppDriver.idle(500); Thread.sleep(50); measure(main.window.decorView) }
            // Swapped only after the category list has loaded, because that list's load came from
            // this same path.
            server.putFile("api/v3/workout/get_data", WORKOUT.toByteArray())
            assertTrue(AppDriver.click(main, "Morning Burn"))
            for (i in 0 until 100) if ("Jumping Jack" !in AppDriver.texts(main)) { AppDriver.idle(500); Thread.sleep(50) }

            // If the click fails, the message lists every visible text.
            assertTrue(AppDriver.texts(main).toString(), AppDriver.click(main, "Jumping Jack"))
            for (i in 0 until 100) if ("Land softly" !in AppDriver.texts(main)) { AppDriver.idle(500); Thread.sleep(50); measure(main.window.decorView) }
            // startsWith lets the path match even when the request carried a query string.
            assertTrue(server.requests().any { it.path.startsWith("api/v3/action/find_detail") })
            // The sheet's heading resource, both action_steps and the breath_rhythm entry must all
            // be showing together.
            assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).containsAll(listOf(
                main.getString(R.string.app_action_info_sheet_4), "Jump with your arms up", "Land softly", "Breathe out as you land")))
        } finally {
            // Runs even when an assertion fails, so the activity and server never outlive the
            // test.
            start.pause().stop().destroy()
            server.stop()
        }
    }

    /** Measures the Compose roots under [view] as a frame would: a lazy list composes the items its new data adds only then. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun measure(view: View) {
        // Measuring and laying out here stands in for a frame, which the test never draws.
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) measure(view.getChildAt(i))
    }

    companion object {
        private const val BOOST_LIST = """{"training": [{"boost_id": "burn", "status": "free_now", "valid_seconds": 86400,
            "program_id": "P090001", "detail": {"boost_name": "Burn", "sub_title": "Two weeks of fat burn"}}]}"""
        /**
         * The workout id W090101 is the one that WORKOUT is served under.
         */
        private const val PROGRAM = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"P090001",
            "name":"Burn","type":4,"workouts":[{"id":"W090101","name":"Morning Burn","exercise_duration":600,"exercise_cal":80}]}}}"""
        /**
         * The action id A9001 matches DETAIL's action_id.
         */
        private const val WORKOUT = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"W090101",
            "name":"Morning Burn","type":1,"sets":[{"actions":[{"id":"A9001","name":"Jumping Jack","exercise_duration":5}]}]}}}"""
        private const val DETAIL = """{"meta":{"code":0},"data":{"action_id":"A9001","action_steps":["Jump with your arms up",
            "Land softly"],"breath_rhythm":["Breathe out as you land"],"common_mistakes":[],"action_feeling":[]}}"""
    }
}
