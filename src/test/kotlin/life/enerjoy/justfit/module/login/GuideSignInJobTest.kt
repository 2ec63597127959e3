package life.enerjoy.justfit.module.login

import androidx.navigation.fragment.NavHostFragment
import app.user.UserPrefs
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A new user at the guide's account question goes from its sign-up page to the sign-in page, which keeps the guide's
 * timing; leaving it there ends the guide on fresh main tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class GuideSignInJobTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(""))

    @After
    fun destroy() = controller.pause().stop().destroy().let { }

    @Test
    fun theGuidesSignInPageEndsTheGuideOnTheTabs() {
        UserPrefs.currentRoute = "AccountQuestion" // a new user, stopped at the guide's account question
        UserPrefs.isGuideFinish = false
        val activity = controller.setup().get()
        AppDriver.idle(1000)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        assertTrue(AppDriver.click(activity, activity.getString(R.string.continue_text)))
        AppDriver.idle(1000)
        assertEquals(R.id.guide_login, nav.currentDestination!!.id)
        assertTrue(AppDriver.click(activity, LoginPages.SIGN_IN_LINK))
        AppDriver.idle(1000)
        assertEquals(R.id.signInFragment, nav.currentDestination!!.id)
        assertEquals("guide", nav.currentBackStackEntry!!.arguments!!.getString("timing"))
        // back from the guide's sign-in: the guide is done and the main tabs start, with nothing behind them
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(1000)
        assertEquals(R.id.myPlanFragment, nav.currentDestination!!.id)
        assertEquals(null, nav.previousBackStackEntry)
        assertTrue(UserPrefs.isGuideFinish)
    }
}
