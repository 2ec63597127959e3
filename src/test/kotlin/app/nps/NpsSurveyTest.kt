package app.nps

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.dialog.DialogThrottle
import app.preferences.SharedPrefs
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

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
                val done = onClick()
                AppDriver.idle()
                return done
            }
        }
    }
    if (root is TextView && root.text.toString() == text && root.isClickable) {
        root.performClick()
        AppDriver.idle()
        return true
    }
    return root is ViewGroup && (0 until root.childCount).any { tapText(root.getChildAt(it), text) }
}

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class NpsSurveyTest {
    private lateinit var controller: ActivityController<MainActivity>

    // MainActivity observes static LiveData with one shared observer: the next test's activity needs this one gone.
    @After
    fun destroy() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theSurveyTakesAScoreAndTagsSubmitsThemAndCloses() {
        // The dialog queue is process-wide (one dialog shown at a time): start from an empty one.
        DialogThrottle.shownQueue.clear()
        DialogThrottle.pendingQueue.clear()
        controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        AppDriver.idle()
        val main = controller.get()
        // The app may open with the rate alert (RateAlertPolicy's app-open timing, 500 ms in; not again within a day in
        // this JVM): the user closes it first.
        AppDriver.idle(1000)
        main.supportFragmentManager.fragments.filterIsInstance<RateAlertFragment>().singleOrNull()?.let {
            assertTrue(tapText(it.requireDialog().window!!.decorView, main.getString(R.string.update_thanks_cancel)))
        }
        // Leaving a workout's detail page offers the survey (WSWorkoutDetailFragment.onDestroy).
        workout.NpsViewModel.show()
        AppDriver.idle()
        val survey = main.supportFragmentManager.fragments.filterIsInstance<NpsFragment>().single()
        assertTrue(SharedPrefs.get("NPSViewModel").getBoolean("isShown", false))
        val root = survey.requireDialog().window!!.decorView

        // A score of 8 is in the middle band: its tags are offered, one is chosen, then the answer is submitted.
        assertTrue(tapText(root, "8"))
        val tag = main.resources.getStringArray(R.array.nps_tags_mid)[1]
        assertTrue(tapText(root, tag))
        assertTrue(tapText(root, main.getString(R.string.nps_screens_render_content_2)))
        val answer = survey.viewModelLazy.value
        assertEquals(listOf<Any>(NpsStep.Done, 8, ScorePriority.Mid, listOf(tag)),
            listOf(answer.step.value, answer.score.value, answer.priorityFlow.value, answer.selectedTestLabels.value))
        assertTrue(main.getString(R.string.nps_screens_title) in StartExample.screenTexts(root))

        // The thanks page's button closes the survey.
        assertTrue(tapText(root, main.getString(R.string.nps_screens_render_content)))
        AppDriver.idle(1000)
        assertFalse(survey.isAdded)
    }
}
