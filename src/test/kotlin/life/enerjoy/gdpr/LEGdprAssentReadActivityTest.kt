/*
 * Drives the consent-reading activity on its own. Each test builds it with an ALERT_STYLE extra
 * and a page URL, then taps its buttons or presses back. It checks the result code, whether the
 * activity finishes, and what its callback receives. With style 1 both agree and decline are
 * offered; with style 0 decline is gone and back leaves the page open.
 */
package life.enerjoy.gdpr

import life.enerjoy.justfit.main.AppDriver
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import life.enerjoy.justfit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LEGdprAssentReadActivityTest {

    private fun open(style: Int): LEGdprAssentReadActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LEGdprAssentReadActivity::class.java)
            .putExtra("ALERT_STYLE", style)
            .putExtra("URL", "https://example.com/privacy")
        val controller = Robolectric.buildActivity(LEGdprAssentReadActivity::class.java, intent)
        // The action bar's toolbar needs androidx.core's lStar attribute, which the build's aapt drops.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // setup() runs onCreate, so the theme set on the unstarted activity is already in place
        // when its views and toolbar are inflated.
        return controller.setup().get()
    }

    @Test
    fun consentIsAcceptedOrRefused() {
        val answers = ArrayList<Boolean>()
        val accepting = open(1)
        // The callback is attached after setup, before the tap; both activities add to one list,
        // so the list also records the order of the answers.
        accepting.callback = { answers.add(it) }
        assertTrue(AppDriver.tap(accepting.requireViewById<View>(R.id.agree_btn)))
        assertEquals(Activity.RESULT_OK, shadowOf(accepting).resultCode)
        assertTrue(accepting.isFinishing)

        val refusing = open(1)
        refusing.callback = { answers.add(it) }
        assertTrue(AppDriver.tap(refusing.requireViewById<View>(R.id.decline_btn)))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refusing).resultCode)
        assertTrue(refusing.isFinishing)
        // The consent dialog's watcher is told each answer, which it stores as the user's consent.
        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun agreeStyleOffersNoDeclineAndIgnoresBack() {
        val activity = open(0)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.decline_btn).visibility)
        // Back is sent through the dispatcher as the system sends it; with style 0 it must not
        // finish the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(!activity.isFinishing)
    }
}
