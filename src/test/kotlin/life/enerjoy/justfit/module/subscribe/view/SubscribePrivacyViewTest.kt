/*
 * Builds the privacy view in a plain activity and clicks its terms label, then its privacy label.
 * It checks that each click starts the profile web activity and that the two URL extras differ.
 */
package life.enerjoy.justfit.module.subscribe.view

import android.app.Application
import androidx.fragment.app.FragmentActivity
import life.enerjoy.justfit.module.profile.web.ProfileWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscribePrivacyViewTest {
    /** The application's context, as JustFitApplication.attachBaseContext sets it (this test's Application is a plain one). */
    @Before
    fun setContext() {
        // This is set before each test because the plain Application configured for this class
        // does not set it.
        app.mainthread.MainThreadHelper.context = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    }

    @Test
    fun theTermsAndPrivacyLabelsOpenTheirOwnWebPages() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = SubscribePrivacyView(activity, null)

        view.tvTerms.performClick()
        // Each started intent is read right after its own click, so terms and privacy stay paired
        // with the right label.
        val terms = shadowOf(activity).nextStartedActivity
        view.tvPrivacy.performClick()
        val privacy = shadowOf(activity).nextStartedActivity

        assertEquals(ProfileWebActivity::class.java.name, terms.component?.className)
        assertEquals(ProfileWebActivity::class.java.name, privacy.component?.className)
        // The two URLs are only compared with each other, not with fixed values.
        assertNotEquals(terms.getStringExtra(ProfileWebActivity.EXTRA_URL), privacy.getStringExtra(ProfileWebActivity.EXTRA_URL))
    }
}
