/*
 * Builds ProfileWebActivity under a plain Application with an intent that carries a title and a
 * URL, after setting MainThreadHelper's main context. It then reads back what Robolectric's
 * WebView shadow recorded and the toolbar's title.
 */
package life.enerjoy.justfit.module.profile.web

import android.app.Application
import android.content.Intent
import app.mainthread.MainThreadHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileWebActivityTest {
    @Test
    fun theProfileWebPageLoadsTheGivenUrlUnderItsTitle() {
        val context = RuntimeEnvironment.getApplication()
        MainThreadHelper.setMainContext(context)
        val intent = Intent(context, ProfileWebActivity::class.java)
            .putExtra(ProfileWebActivity.EXTRA_TITLE, "Terms")
            .putExtra(ProfileWebActivity.EXTRA_URL, "http://127.0.0.1/terms")
        // setup() runs the activity through create, start and resume.
        val activity = Robolectric.buildActivity(ProfileWebActivity::class.java, intent).setup().get()

        // The shadow WebView only records the URL it was asked to load, so no server listens at
        // this address.
        assertEquals("http://127.0.0.1/terms", shadowOf(activity.binding.webView).lastLoadedUrl)
        assertEquals("Terms", activity.binding.toolbar.titleText)
    }
}
