package life.enerjoy.justfit.module.workout.player

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.preferences.SharedPrefs
import dispatch.ScreenTracker
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.ShadowDeviceSettings
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import app.workout4.WorkoutActionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import life.enerjoy.customtracker.core.CustomTrackerDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ratealert.decision.RateAlertPolicy
import server.AppServer
import settings.ReviewSettings
import xh.WorkoutProgress

@RunWith(RobolectricTestRunner::class)
// The device settings as the player's PlayerView reads them too (WorkoutPlayJobTest's shadow).
@org.robolectric.annotation.Config(shadows = [ShadowDeviceSettings::class, ShadowStartInstrumentation::class])
class WorkoutDonePageTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val server = AppServer.start()

    // MainActivity observes static LiveData with one shared observer: the next test's activity needs this one gone.
    @After
    fun destroy() {
        controller.pause().stop().destroy()
        server.stop()
    }

    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aFinishedWorkoutShowsItsTotalsAndTheRatePromptOpensTheStoreListing() {
        controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        AppDriver.idle()
        val main = controller.get()
        // The prompt's count is kept in a process-wide store: a new install's, as an earlier test may have left one.
        ReviewSettings.promptCount = 0
        RateAlertPolicy.isRated = false
        // The app may open with its own rate alert (AppOpenMain timing): closed, and a day ago by the rule's clock.
        AppDriver.idle(1000)
        main.supportFragmentManager.fragments.filterIsInstance<RateAlertFragment>().forEach { it.dismissAllowingStateLoss() }
        AppDriver.idle()
        RateAlertPolicy.lastShownTime = 0L
        // The workout's detail page has loaded it from the app server (WorkoutActionViewModel, on the main thread).
        server.putFile("api/v3/workout/get_data", ("{\"meta\":{\"code\":0},\"data\":{\"last_modify_time\":1,\"update\":true," +
            "\"workout\":{\"id\":\"W000012\",\"name\":\"Morning Burn\",\"type\":1,\"sets\":[{\"actions\":" +
            "[{\"id\":\"A1\",\"name\":\"Squat\",\"exercise_duration\":5,\"exercise_cal\":10,\"resources\":[\"a1.mp4\"]}]}]}}}").toByteArray())
        var detail: Any? = null
        MainScope().launch { detail = WorkoutActionViewModel().fetchWorkout("W000012", 1) }
        for (i in 0 until 100) if (detail == null) { AppDriver.idle(100); Thread.sleep(20) }
        // A workout's start button opens the player as ScreenTracker does.
        ScreenTracker.launchWorkout(main, "W000012", 1)
        val playerController = Robolectric.buildActivity(WorkoutActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val player = playerController.get()
        AppDriver.idle()
        assertTrue(AppDriver.click(player, "Skip")) // the heart-rate loading page's skip
        // The play page's totals of what was played (its records: 23 kcal, 150 s over 2 actions), then its hand-on
        // at SessionStatus.Finished.
        ViewModelProvider(player)[workout.WorkoutViewModel::class.java].progress.value = WorkoutProgress(23, 150, 2)
        val host = player.supportFragmentManager.findFragmentById(R.id.workout_nav_fragment) as NavHostFragment
        host.navController.navigate(R.id.action_WorkoutPlayFragment_to_WorkoutDoneFragment, bundleOf("BreakOff" to false))
        AppDriver.idle(700)

        val done = host.childFragmentManager.primaryNavigationFragment as WorkoutDoneFragment
        // Whole minutes (150 s -> 2) and the plural unit for more than one action.
        assertEquals(listOf("23", "2", "2", player.getString(R.string.text_actions)), with(done.binding) {
            listOf(tvKcalValue, tvTimeValue, tvSetsValue, tvSetsUnit).map { it.text.toString() }
        })
        // The page names the workout played (a category's, not a plan's) and each figure and the save button stand in a
        // place of their own on it.
        assertEquals(player.getString(R.string.workout_completed_description, "Morning Burn"), done.binding.tvComplete.text.toString())
        assertEquals(4, with(done.binding) { listOf(tvKcalValue, tvTimeValue, tvSetsValue, tvSaveContinue) }
            .map { IntArray(2).also(it::getLocationInWindow).toList() }.toSet().size)

        // The rate prompt follows once over the player, as the rate alert's rule decides its WorkoutDone timing, and is
        // counted where that rule reads it (no other alert within a day; this timing once).
        val alert = player.supportFragmentManager.fragments.filterIsInstance<RateAlertFragment>().single()
        assertEquals(1, ReviewSettings.promptCount)
        assertTrue(RateAlertPolicy.isWorkoutFirstDoneTimingShown && RateAlertPolicy.lastShownTime > 0L)
        assertTrue(SharedPrefs.get("trustpilot_prompt").getLong("lastAppStoreReviewPromptAt", 0L) > 0L)
        // With a browser on the device (no store app, so no in-app review), rating opens the store's web listing, closes
        // the prompt and is stored where the alert's rule reads it.
        val listing = "https://play.google.com/store/apps/details?id=" + player.packageName
        shadowOf(player.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(listing)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } },
        )
        assertTrue(AppDriver.tap(textView(alert.requireDialog().window!!.decorView, player.getString(R.string.update_thanks_button))!!))
        AppDriver.idle()
        assertEquals(listing, shadowOf(player).nextStartedActivity.dataString)
        assertFalse(alert.isAdded)
        assertTrue(RateAlertPolicy.isRated)

        // The prompt is offered once: the page resumed again offers none.
        playerController.pause().resume()
        AppDriver.idle(700)
        assertEquals(listOf<RateAlertFragment>(), player.supportFragmentManager.fragments.filterIsInstance<RateAlertFragment>())

        // The workout's end is logged once (the app's event log): the page stopped and started again logs it no more.
        val completes = { runBlocking(Dispatchers.IO) { CustomTrackerDatabase.getInstance().eventDao().getAll() }
            .count { it.name == "Workout_Complete" && it.parametersJsonString.orEmpty().contains("W000012") } }
        for (i in 0 until 50) if (completes() == 0) { Thread.sleep(100); AppDriver.idle(100) }
        val logged = completes()
        playerController.pause().stop().start().resume()
        for (i in 0 until 20) if (completes() == logged) { Thread.sleep(100); AppDriver.idle(100) }
        assertEquals(logged, completes())

        // Back is swallowed on the done page; its save button is the way out and closes the player.
        player.onBackPressedDispatcher.onBackPressed()
        assertFalse(player.isFinishing)
        assertTrue(AppDriver.tap(done.binding.tvSaveContinue))
        assertTrue(player.isFinishing)
    }
}
