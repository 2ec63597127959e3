package life.enerjoy.justfit.feature.workout.ui

import android.content.ContentResolver
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.fragment.NavHostFragment
import app.model.type.TrainingState
import app.result.ErrorResult
import app.result.Result
import app.workout.review.WorkoutRestFragment
import app.workout.Workout
import app.boost.PrefetchContinuation
import app.config.remote.ConfigLoader
import app.myplan.MyPlanLoader
import app.myplan.MyPlanManager
import dispatch.ScreenTracker
import org.json.JSONObject
import androidx.room.util.performBlocking
import app.achievement.dao.DbQueryAction
import app.util10.DateUtils
import life.enerjoy.justfit.db.RoomExercise
import localdb.RemoteConfigManager2
import app.workout4.WorkoutActionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import launcher.WorkoutLauncher
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.main.WorkoutListFragment
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.module.workout.player.WorkoutDoneFragment
import life.enerjoy.justfit.module.workout.player.WorkoutPlayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import server.AppServer
import settings.ReviewSettings
import xh.SessionStatus
import xh.WorkoutProgress

/**
 * From the app's start: the Workout tab's category card opens the category's workouts, one of which opens its detail
 * page, which loads it from the app server and lists its actions; its start button opens the player (WorkoutActivity), which counts its exercises down, pauses and resumes, counts the rest down on its page to the next exercise, pauses on
 * back with the actions left, and ends on the done page with what was played, which it saves among the day's workouts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSettings::class, ShadowStartInstrumentation::class])
class WorkoutPlayJobTest {

    @Test
    @Config(qualifiers = "h1000dp") // the category page's list starts below its 300dp cover: its first workout in view
    fun aCategorysWorkoutPlaysFromTheWorkoutTabThroughItsDetailExerciseAndRestToTheDonePage() {
        // the done page's rate prompt counts itself in the JVM-wide settings: put back afterwards for the next test
        val prompts = ReviewSettings.promptCount
        val server = AppServer.start()
        server.putFile("api/boost/list", BOOST_LIST.toByteArray())
        server.putFile("api/v3/workout/get_data", PROGRAM.toByteArray())
        val start = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        val main = start.get()
        try {
            runBlocking { PrefetchContinuation(2, null).invoke(this) } // the start's boost-list prefetch
            AppDriver.idle()

            // the Workout tab's category card opens the category's page, which loads its program's workouts
            assertTrue(AppDriver.openWorkoutTab(main))
            assertTrue(AppDriver.click(main, "Burn"))
            for (i in 0 until 60) if ("Morning Burn" !in AppDriver.texts(main)) { AppDriver.idle(500); Thread.sleep(50); measure(main.window.decorView) }
            assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).containsAll(listOf("Burn", "Morning Burn", "Get started")))

            // a workout of the list opens its detail, which lists its actions
            server.putFile("api/v3/workout/get_data", WORKOUT.toByteArray())
            assertTrue(AppDriver.click(main, "Morning Burn"))
            for (i in 0 until 20) { AppDriver.idle(500); Thread.sleep(50) }
            val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
            // under its category's name (boost_name), which the player is handed as the group's (KEY_GROUP_NAME), not its id
            assertEquals("Burn", (nav.childFragmentManager.primaryNavigationFragment as WorkoutListFragment).groupName)
            assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).containsAll(listOf("Morning Burn", "Jumping Jack", "Rest", "Squat")))

            // its start button opens the player on it
            assertTrue(AppDriver.click(main, main.getString(R.string.continue_text)))
            val (player, host) = openPlayer(main)
            val page = host.childFragmentManager.primaryNavigationFragment as WorkoutPlayFragment
            assertTrue(AppDriver.texts(player).toString(), AppDriver.texts(player).containsAll(listOf("Jumping Jack", "00:05")))

            val time = page.binding!!.tvVideoDuration
            tap(page.binding!!.ivPlay)
            AppDriver.idle(2000)
            assertTrue(time.text.toString(), time.text.toString() in listOf("00:03", "00:04"))
            tap(page.binding!!.ivPlay) // pause: the time stands
            val pausedAt = time.text.toString()
            AppDriver.idle(3000)
            assertEquals(SessionStatus.Paused.User, page.playViewModel.state.value!!.status)
            assertEquals(pausedAt, time.text.toString())
            tap(page.binding!!.ivPlay) // resume to the exercise's end: the rest page follows with the next set, counting down
            AppDriver.idle(5000)
            assertTrue(AppDriver.texts(player).toString(), AppDriver.texts(player).containsAll(listOf("Rest", main.getString(R.string.workout_step_count, 2, 3))))
            val rest = player.supportFragmentManager.findFragmentByTag("Rest") as WorkoutRestFragment
            assertEquals("Squat", rest.binding.tvNextSet.text.toString())
            AppDriver.idle(10000)
            assertTrue(rest.binding.tvCounter.text.toString(), rest.binding.tvCounter.text.toString().toInt() in 18..21)
            for (i in 0 until 40) if (player.supportFragmentManager.findFragmentByTag("Rest") != null) AppDriver.idle(500)
            // its end leaves and moves the player on to the next exercise
            assertNull(player.supportFragmentManager.findFragmentByTag("Rest"))
            assertTrue(AppDriver.texts(player).toString(), AppDriver.texts(player).containsAll(listOf("Squat", main.getString(R.string.workout_step_count, 3, 3))))
            tap(page.binding!!.ivBack) // back pauses with the actions left
            assertEquals(SessionStatus.Paused.Back, page.playViewModel.state.value!!.status)
            assertTrue(AppDriver.texts(player).toString(), main.getString(R.string.workout_play_remaining_actions, 1) in AppDriver.texts(player))
            tap(page.requireView().findViewById<View>(R.id.tv_remaining)!!) // its overlay resumes
            AppDriver.idle(6000)

            // the end opens the done page over what the player recorded: both exercises played in full
            assertTrue(host.childFragmentManager.primaryNavigationFragment is WorkoutDoneFragment)
            assertEquals(WorkoutProgress(20, 10, 2), page.workoutViewModel.progress.value)
            // and saves the finished workout (the activity's end waits for the save) among the day's workouts
            val save = player.getViewModel().workoutJob!!
            for (i in 0 until 50) if (save.isActive) { AppDriver.idle(100); Thread.sleep(20) }
            assertEquals(listOf(Triple("W090001", 10, 20.0)), exercises("W090001"))
        } finally {
            start.pause().stop().destroy()
            server.stop()
            ReviewSettings.promptCount = prompts
        }
    }

    @Test
    fun aWorkoutTheServerDoesNotHaveIsAnErrorAndItsPlayerHasNothingToPlay() {
        val server = AppServer.start()
        val start = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        try {
            AppDriver.idle()
            assertEquals("workout null", (fetch("W000404") as ErrorResult).exception.message)

            WorkoutLauncher.start(start.get(), "W000404", 1, null, 0, null, "WorkoutPage", false, false, null, false, false, false, 0)
            val page = openPlayer(start.get()).second.childFragmentManager.primaryNavigationFragment as WorkoutPlayFragment
            tap(page.binding!!.ivPlay)
            AppDriver.idle(2000)
            assertEquals("", page.playViewModel.uiState.workoutId)
            assertEquals(TrainingState.Ready, page.playViewModel.uiState.trainingState)
        } finally {
            start.pause().stop().destroy()
            server.stop()
        }
    }

    @Test
    fun goingBackToAnActionReplaysItWithoutLoweringWhatWasRecorded() {
        val server = AppServer.start()
        server.putFile("api/v3/workout/get_data", WORKOUT.toByteArray())
        val start = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        try {
            AppDriver.idle()
            fetch("W090001")
            WorkoutLauncher.start(start.get(), "W090001", 1, null, 0, null, "WorkoutPage", false, false, null, false, false, false, 0)
            val page = openPlayer(start.get()).second.childFragmentManager.primaryNavigationFragment as WorkoutPlayFragment
            assertFalse(page.binding!!.ivLast.isEnabled) // nothing before the first action
            tap(page.binding!!.ivPlay)
            AppDriver.idle(5500)
            assertEquals(WorkoutProgress(10, 5, 1), page.workoutViewModel.progress.value)

            tap(page.binding!!.ivLast) // from the rest back to the exercise, which plays again from its start
            AppDriver.idle(2000)
            assertEquals("Jumping Jack", page.binding!!.tvVideoName.text.toString())
            assertEquals(WorkoutProgress(10, 5, 1), page.workoutViewModel.progress.value)
        } finally {
            start.pause().stop().destroy()
            server.stop()
        }
    }

    @Test
    fun aSkippedRestMovesOnAndTheNextRestShowsItsPageAgain() {
        val server = AppServer.start()
        server.putFile("api/v3/workout/get_data", WORKOUT.replace("W090001", "W090002").replace(
            "{\"actions\":[{\"id\":\"A2\"", "{\"actions\":[{\"id\":\"A3\",\"name\":\"Lunge\",\"exercise_duration\":5,\"exercise_cal\":10,\"resources\":[\"a3.mp4\"]}]},\n" +
                "            {\"actions\":[{\"id\":\"R2\",\"name\":\"Rest\",\"type\":2,\"exercise_duration\":5}]},\n" +
                "            {\"actions\":[{\"id\":\"A2\"").toByteArray())
        val start = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        try {
            AppDriver.idle()
            fetch("W090002")
            WorkoutLauncher.start(start.get(), "W090002", 1, null, 0, null, "WorkoutPage", false, false, null, false, false, false, 0)
            val (player, host) = openPlayer(start.get())
            val page = host.childFragmentManager.primaryNavigationFragment as WorkoutPlayFragment
            tap(page.binding!!.ivPlay)
            AppDriver.idle(5500)
            val first = player.supportFragmentManager.findFragmentByTag("Rest") as WorkoutRestFragment
            assertEquals("Lunge", first.binding.tvNextSet.text.toString())
            tap(first.binding.skipButton) // the rest page's skip ends the rest at once
            AppDriver.idle(1000)
            assertEquals("Lunge", page.binding!!.tvVideoName.text.toString())
            assertNull(player.supportFragmentManager.findFragmentByTag("Rest"))

            AppDriver.idle(5500) // the second rest shows its page again, counting down to the last exercise
            val second = player.supportFragmentManager.findFragmentByTag("Rest") as WorkoutRestFragment
            assertEquals("Squat", second.binding.tvNextSet.text.toString())
            AppDriver.idle(5000)
            assertTrue(second.binding.tvCounter.text.toString(), second.binding.tvCounter.text.toString().toInt() in 20..28)
        } finally {
            start.pause().stop().destroy()
            server.stop()
        }
    }

    @Test
    fun skippedExercisesCountTheSecondsPlayedAndTheLastPlaysToTheEnd() {
        val server = AppServer.start()
        server.putFile("api/v3/workout/get_data", WORKOUT.replace("W090001", "W090003").toByteArray())
        val start = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        try {
            AppDriver.idle()
            fetch("W090003")
            WorkoutLauncher.start(start.get(), "W090003", 1, null, 0, null, "WorkoutPage", false, false, null, false, false, false, 0)
            val (player, host) = openPlayer(start.get())
            val page = host.childFragmentManager.primaryNavigationFragment as WorkoutPlayFragment
            tap(page.binding!!.ivPlay)
            AppDriver.idle(2000)
            tap(page.binding!!.ivNext) // the exercise's next: its rest follows at once, with what was played of it
            val played = page.workoutViewModel.progress.value!!
            assertTrue(played.toString(), played.exerciseCount == 1 && played.durationSeconds in 1..3)
            assertEquals("Squat", (player.supportFragmentManager.findFragmentByTag("Rest") as WorkoutRestFragment).binding.tvNextSet.text.toString())
            tap((player.supportFragmentManager.findFragmentByTag("Rest") as WorkoutRestFragment).binding.skipButton)
            // the last exercise's next is not enabled (WorkoutPlayFragment.renderState): it plays to its end, which ends the workout
            AppDriver.idle(1000)
            assertFalse(page.binding!!.ivNext.isEnabled)
            AppDriver.idle(5000)
            assertTrue(host.childFragmentManager.primaryNavigationFragment is WorkoutDoneFragment)
            val total = WorkoutProgress(played.caloriesBurned + 10, played.durationSeconds + 5, 2)
            assertEquals(total, page.workoutViewModel.progress.value)
            val save = player.getViewModel().workoutJob!!
            for (i in 0 until 50) if (save.isActive) { AppDriver.idle(100); Thread.sleep(20) }
            assertEquals(listOf(Triple("W090003", total.durationSeconds, total.caloriesBurned.toDouble())), exercises("W090003"))
        } finally {
            start.pause().stop().destroy()
            server.stop()
        }
    }

    @Test
    fun finishingThePlansDayWorkoutMovesThePlanToItsNextDay() {
        val server = AppServer.start()
        server.putFile("api/v3/workout/get_data", WORKOUT.replace("W090001", "W090004").toByteArray())
        val start = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        try {
            AppDriver.idle()
            // the free plan of two days, the first one's workout fetched (as MyPlanLoader stores a day)
            ConfigLoader.cachedConfig = mapOf("App" to mapOf("Data" to mapOf("BasicPlan" to
                mapOf("BasicPlanCombine2024" to mapOf("Main" to listOf("BP01", "BP02"))))))
            MyPlanLoader.saveJson(1, MyPlanLoader.planFileName(1), JSONObject("""{"id":"W090004","name":"Morning Burn"}"""))
            MyPlanManager.reload()
            assertEquals(1, MyPlanManager.getPlanTargetIndex())
            fetch("W090004")
            ScreenTracker.launchWorkout(start.get(), "W090004", 1, "Morning Burn", fromPage = "PlanTab") // the day's start
            val (player, host) = openPlayer(start.get())
            val page = host.childFragmentManager.primaryNavigationFragment as WorkoutPlayFragment
            tap(page.binding!!.ivPlay)
            AppDriver.idle(5500)
            tap((player.supportFragmentManager.findFragmentByTag("Rest") as WorkoutRestFragment).binding.skipButton)
            AppDriver.idle(6000)
            assertTrue(host.childFragmentManager.primaryNavigationFragment is WorkoutDoneFragment)
            val save = player.getViewModel().workoutJob!!
            for (i in 0 until 50) if (save.isActive) { AppDriver.idle(100); Thread.sleep(20) }
            assertEquals(2, MyPlanManager.getPlanTargetIndex())
        } finally {
            start.pause().stop().destroy()
            server.stop()
        }
    }

    @Test
    fun anExerciseWithAPreviewCountsItsPreviewDownBeforeItPlays() {
        val server = AppServer.start()
        server.putFile("api/v3/workout/get_data", WORKOUT.replace("W090001", "W090005")
            .replace("\"name\":\"Jumping Jack\",", "\"name\":\"Jumping Jack\",\"preview\":true,").toByteArray())
        val start = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        try {
            AppDriver.idle()
            fetch("W090005")
            WorkoutLauncher.start(start.get(), "W090005", 1, null, 0, null, "WorkoutPage", false, false, null, false, false, false, 0)
            val page = openPlayer(start.get()).second.childFragmentManager.primaryNavigationFragment as WorkoutPlayFragment
            val seen = ArrayList<Pair<SessionStatus, Int>>()
            page.playViewModel.state.observeForever { seen += it.status to it.countdownLeft }
            tap(page.binding!!.ivPlay)
            AppDriver.idle(12000)
            // "ready" at its full 10 s, each second down to the start at zero, then the exercise at its full length
            val preview = seen.filter { it.first is SessionStatus.Countdown }
            assertEquals(seen.toString(), listOf(SessionStatus.Countdown.Ready to 10) + (9 downTo 1).map { SessionStatus.Countdown.Counting to it } +
                listOf(SessionStatus.Countdown.Start to 0), preview.distinct())
            assertEquals(SessionStatus.Playing.Begin, seen[seen.indexOf(preview.last()) + 1].first)
            assertEquals("Jumping Jack", page.binding!!.tvVideoName.text.toString())
        } finally {
            start.pause().stop().destroy()
            server.stop()
        }
    }

    /** The day's saved workouts of [id] (id, seconds, calories), read as the activities page reads them. */
    private fun exercises(id: String) = (performBlocking(RemoteConfigManager2.getDatabase().exerciseDao().database, true, false,
        DbQueryAction(DateUtils.getTodayDateInt(), 13)) as List<*>).map { it as RoomExercise }.filter { it.id == id }
        .map { Triple(it.id, it.duration, it.calories) }

    /** Measures the Compose roots under [view] as a frame would: a lazy list composes the items its new data adds only then. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun measure(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) measure(view.getChildAt(i))
    }

    /** The player that the launch opened, past its first page, and its nav host. */
    private fun openPlayer(main: MainActivity): Pair<WorkoutActivity, NavHostFragment> {
        val player = Robolectric.buildActivity(WorkoutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppDriver.idle()
        assertTrue(AppDriver.click(player, "Skip")) // the heart-rate loading page's skip
        return player to player.supportFragmentManager.findFragmentById(R.id.workout_nav_fragment) as NavHostFragment
    }

    /** The workout detail's load through its view model, as the page runs it on the main thread. */
    private fun fetch(id: String): Result<Workout?> {
        var result: Result<Workout?>? = null
        MainScope().launch(Dispatchers.Main) { result = WorkoutActionViewModel().fetchWorkout(id, 1) }
        for (i in 0 until 100) if (result == null) { AppDriver.idle(100); Thread.sleep(20) }
        return result!!
    }

    /** A user's tap; the player takes one action per 800 ms of wall-clock time (runThrottled). */
    private fun tap(view: View) {
        Thread.sleep(850)
        assertTrue(AppDriver.tap(view))
        AppDriver.idle(10)
    }

    companion object {
        private const val BOOST_LIST = """{"training": [{"boost_id": "burn", "status": "free_now", "valid_seconds": 86400,
            "program_id": "P090001", "detail": {"boost_name": "Burn", "sub_title": "Two weeks of fat burn"}}]}"""
        private val PROGRAM = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"P090001",
            "name":"Burn","type":4,"workouts":[{"id":"W090001","name":"Morning Burn","exercise_duration":600,"exercise_cal":80}]}}}"""
        private val WORKOUT = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"W090001",
            "name":"Morning Burn","type":1,"sets":[
            {"actions":[{"id":"A1","name":"Jumping Jack","exercise_duration":5,"exercise_cal":10,"resources":["a1.mp4"]}]},
            {"actions":[{"id":"R1","name":"Rest","type":2,"exercise_duration":5}]},
            {"actions":[{"id":"A2","name":"Squat","exercise_duration":5,"exercise_cal":10,"resources":["a2.mp4"]}]}]}}}"""
    }
}

/**
 * The device's secure settings with the ANDROID_ID that every device has, read through getStringForUser, which
 * Settings.Secure's getString and getInt both call (the player's PlayerView reads the caption setting by getInt).
 */
@Implements(Settings.Secure::class)
class ShadowDeviceSettings {
    companion object {
        @JvmStatic
        @Implementation
        fun getStringForUser(cr: ContentResolver, name: String, userHandle: Int): String? =
            if (name == Settings.Secure.ANDROID_ID) "5a1e0f0c2b3d4e6f" else null
    }
}
