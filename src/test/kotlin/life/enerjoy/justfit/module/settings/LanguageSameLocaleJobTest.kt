/*
 * Starts the main screen, navigates to settings, and clicks Language. Robolectric only records the
 * list activity this starts, so the test builds that activity from the recorded intent. It picks
 * English, then confirms through the local tap(), which finds a Compose node by its text and calls
 * its click action directly. The test then checks the current language, that the list is
 * finishing, and that no other activity was started.
 */
package life.enerjoy.justfit.module.settings

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import app.home.loader.DownloadRequest
import app.home.loader.StringRepository
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.module.settings.lang.LanguageListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A device in English with no region: Follow System -> English keeps the locale, so the list closes and nothing restarts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en", shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class LanguageSameLocaleJobTest {
    @After
    fun stop() = AppDriver.finishAll()

    @Test
    fun theSameLocaleClosesTheList() {
        val main = AppDriver.start()
        Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).navigate(R.id.action_myPlan_to_setting)
        AppDriver.idle()
        assertTrue(AppDriver.click(main, "Language"))
        // nextStartedActivity is the intent that the Language click recorded on the main activity.
        val languages = Robolectric.buildActivity(LanguageListActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppDriver.idle()
        assertTrue(AppDriver.click(languages.get(), "English"))
        assertTrue(tap(languages.get().window.decorView, main.getString(R.string.language_choose_confirm_text)))
        assertEquals(DownloadRequest.English, StringRepository.currentLanguage())
        assertTrue(languages.get().isFinishing)
        // A null here means the list started no other activity, so the main screen is not
        // restarted.
        assertNull(shadowOf(languages.get()).nextStartedActivity)
    }

    /** Taps the enabled Compose node with [text] under [view] without running the looper afterwards (the loading dialog's spinner turns on). */
    private fun tap(view: View, text: String): Boolean {
        // Compose roots implement ViewRootForTest; other views are only searched through their
        // children.
        if (view is ViewRootForTest) {
            // With merging on, a clickable node carries its children's texts, so the match is on
            // the node that owns the click.
            val node = view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull {
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true
            }
            // A disabled match returns false for this root, as Confirm is before a pick.
            if (node != null && SemanticsProperties.Disabled in node.config) return false
            node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.let { return it() }
        }
        // Searches the children depth first and stops at the first tap that returns true.
        return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }
    }
}
