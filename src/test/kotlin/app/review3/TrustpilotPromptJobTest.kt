package app.review3

import android.content.Intent
import app.compose3.LambdaDispatcher
import app.coroutine.state.AvailablePrompt
import app.coroutine.state.PromptChain
import app.coroutine.state.PromptEntryMode
import app.coroutine.state.TrustpilotPromptConfig
import app.coroutine.state.TrustpilotResolvedConfig
import app.nps.tapText
import app.preferences.SharedPrefs
import app.review2.TrustpilotEligibilitySnapshot
import app.workout.review.WorkoutActivityCallback
import app.workout2.ComposeLambda
import dispatch.ScreenTracker
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.R
import life.enerjoy.justfit.app.JustFitApplication
import life.enerjoy.justfit.feature.workout.ui.ShadowDeviceSettings
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.feature.workout.ui.promptReporter
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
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
import outcome.PromptShownOutcome
import promptgate.ViewModelDelegate

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowDeviceSettings::class, ShadowStartInstrumentation::class])
class TrustpilotPromptJobTest {
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun destroy() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theWorkoutsPromptGateShowsThePromptInThePlayerWhoseAnswerIsStoredOpensTheReviewAndEndsTheWorkout() {
        controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        AppDriver.idle()
        val main = controller.get()
        ScreenTracker.launchWorkout(main, "W000012", 1)
        val player = Robolectric.buildActivity(WorkoutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppDriver.idle()
        assertTrue(AppDriver.click(player, "Skip")) // the heart-rate loading page's skip: the player

        // The gate as WorkoutActivity.showTrustpilotPrompt runs it; only the snapshot is given, as the experiment's prompt
        // config (chain A from its answer screen, no thresholds) has no server here.
        val services = (player.application as JustFitApplication).serviceLocator
        val decision = player.getViewModel().postWorkoutFeedback
        val config = TrustpilotResolvedConfig(
            PromptChain.AChain, PromptEntryMode.FromStart, TrustpilotPromptConfig(true, emptyList<Any?>(), 0.0, 0.0, 0.0),
        )
        val snapshot = TrustpilotEligibilitySnapshot(true, AvailablePrompt(config), true, false, 1, 100.0, false, 0L, 1L)
        val outcome = runBlocking {
            ViewModelDelegate({ snapshot }, services.promptSettings, services.promptReporter::reportPromptEligible, ComposeLambda(decision, 9))
                .evaluate(100.0, LambdaDispatcher(15, decision, player), WorkoutActivityCallback(player, 0))
        }
        assertTrue(outcome is PromptShownOutcome)
        assertTrue(decision.trustpilotShown)
        AppDriver.idle()

        // Shown over the player, which is in front: on view it is marked shown where the eligibility rule reads it.
        val prompt = player.supportFragmentManager.findFragmentByTag("TrustpilotPromptDialog") as TrustpilotPromptDialog
        val root = prompt.requireDialog().window!!.decorView
        assertTrue(SharedPrefs.get("trustpilot_prompt").getBoolean("promptShown", false))

        // "Love it", submitted, moves on to the review page, whose button opens the review and closes the prompt.
        assertTrue(tapText(root, player.getString(R.string.feedback_views_feedback_panel)))
        assertTrue(tapText(root, player.getString(R.string.feedback_views_feedback_panel_3)))
        assertTrue(tapText(root, "Write a review"))
        AppDriver.idle()
        val review = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, review.action)
        assertTrue(review.dataString, review.dataString!!.startsWith("https://www.trustpilot.com/evaluate/"))
        assertFalse(prompt.isAdded)

        // Its close continues the workout to its end: back to the main page's Activities, the player closed.
        AppDriver.idle(1500)
        assertEquals("Activities", shadowOf(player).nextStartedActivity.getStringExtra("KEY_NAVIGATE_TAB"))
        assertTrue(player.isFinishing)
    }
}
