/*
 * Runs the workout player against a local AppServer that serves a canned workout and a
 * content-service answer. MainActivity starts, and the workout is fetched on the main dispatcher
 * while the looper is idled until the fetch finishes. WorkoutLauncher then records an intent, from
 * which WorkoutActivity is built. The test skips the heart-rate page, taps play and waits out the
 * first 5-second action. On the rest page it polls the next-set text, then checks the request path
 * and that StringsRepository kept the name.
 */
package app.remote

import androidx.navigation.fragment.NavHostFragment
import app.home.loader.DownloadRequest
import app.workout.review.WorkoutRestFragment
import app.workout4.WorkoutActionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import launcher.WorkoutLauncher
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.ShadowDeviceSettings
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.workout.player.WorkoutPlayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import xh.StringsRepository

/**
 * The player's rest page names the next action in the user's language: its text view asks the content service for the
 * action's name key (content_service/get_contents), shows the answer and stores it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSettings::class, ShadowStartInstrumentation::class])
class ActionNameTextJobTest {

    @Test
    fun theRestPageShowsTheNextActionsNameThatTheContentServiceGives() {
        val server = AppServer.start()
        // The workout has three sets: A1 with a 5 s exercise, then R1 with type 2, then A2. The
        // rest that follows A1 therefore names A2.
        server.putFile("api/v3/workout/get_data", WORKOUT.toByteArray())
        // The content answer is keyed by KEY, the same key that is read back from
        // StringsRepository at the end.
        server.putFile("content_service/get_contents", """{"meta":{"code":200},"data":{"latest_update_unix":3,
            "updates":{"$KEY":{"content":"Sentadilla","language":"en","state":1}}}}""".toByteArray())
        val start = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        try {
            AppDriver.idle()
            var loaded = false
            // The coroutine runs on the main looper, so it only advances when the loop below idles
            // that looper; loaded becomes true only after fetchWorkout returns.
            MainScope().launch(Dispatchers.Main) { WorkoutActionViewModel().fetchWorkout("W090001", 1); loaded = true }
            // Each round advances the looper by 100 ms and also sleeps 20 ms of real time for work
            // that runs off the main thread. There are at most 100 rounds.
            for (i in 0 until 100) if (!loaded) { AppDriver.idle(100); Thread.sleep(20) }
            WorkoutLauncher.start(start.get(), "W090001", 1, null, 0, null, "WorkoutPage", false, false, null, false, false, false, 0)
            // Robolectric only records the started intent, so the player activity is built by hand
            // from that intent.
            val player = Robolectric.buildActivity(WorkoutActivity::class.java, shadowOf(start.get()).nextStartedActivity).setup().get()
            AppDriver.idle()
            assertTrue(AppDriver.click(player, "Skip")) // the heart-rate loading page's skip
            val host = player.supportFragmentManager.findFragmentById(R.id.workout_nav_fragment) as NavHostFragment
            val page = host.childFragmentManager.primaryNavigationFragment as WorkoutPlayFragment
            Thread.sleep(850) // the player takes one tap per 800 ms
            assertTrue(AppDriver.tap(page.binding!!.ivPlay))
            AppDriver.idle(5500) // the exercise's 5 s: the rest page follows, naming the next action
            val rest = player.supportFragmentManager.findFragmentByTag("Rest") as WorkoutRestFragment
            // The name arrives through a network call, so this polls for up to 40 rounds (100 ms
            // looper plus 50 ms sleep each) before the assertion.
            for (i in 0 until 40) if (rest.binding.tvNextSet.text.toString() != "Sentadilla") { AppDriver.idle(100); Thread.sleep(50) }
            assertEquals("Sentadilla", rest.binding.tvNextSet.text.toString())
            // The request's path carries the action's key, which shows that the name came from the
            // content service and not from the workout JSON's "Squat".
            assertTrue(server.requests().any { it.path.startsWith("content_service/get_contents") && "A2_name" in it.path })
            // Reading the string back on the IO dispatcher shows it was stored, not just shown on
            // screen.
            assertEquals("Sentadilla", runBlocking(Dispatchers.IO) { StringsRepository.getContentString(KEY, DownloadRequest.English) }?.content)
        } finally {
            // Teardown runs in finally, so a failed assertion still destroys the activity and
            // stops the server.
            start.pause().stop().destroy()
            server.stop()
        }
    }

    companion object {
        private const val KEY = "fitness_cms_service=action_A2_name"
        /**
         * The exercise and rest durations of 5 match the 5500 ms idle after play is tapped.
         */
        private val WORKOUT = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"W090001",
            "name":"Morning Burn","type":1,"sets":[
            {"actions":[{"id":"A1","name":"Jumping Jack","exercise_duration":5,"exercise_cal":10,"resources":["a1.mp4"]}]},
            {"actions":[{"id":"R1","name":"Rest","type":2,"exercise_duration":5}]},
            {"actions":[{"id":"A2","name":"Squat","exercise_duration":5,"exercise_cal":10,"resources":["a2.mp4"]}]}]}}}"""
    }
}
