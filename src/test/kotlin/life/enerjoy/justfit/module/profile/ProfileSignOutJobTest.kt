/*
 * Drives the app from its start against a local AppServer: LoginPages handles the start, the
 * emailed code and the name page, then the test goes back to the my-plan page, opens settings by
 * its navigation id, logs out and reads the Profile tab's texts. The navigation waits are bounded
 * loops of idle passes that don't fail by themselves; the assertions after them do.
 */
package life.enerjoy.justfit.module.profile

import account.AccountManager
import account.LoginState
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.activities3.WindowDriver.tap
import app.activities3.WindowDriver.type
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.AppServer

/**
 * From the app's start: a user who signed up from the Profile tab and named himself signs out on the settings page;
 * the Profile tab's row then offers the sign-in again and no longer shows his name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ProfileSignOutJobTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own AppServer.
     */
    private val pages = LoginPages(AppServer.start())

    @After
    fun stop() = pages.stop()

    @Test
    fun afterASignOutTheProfileRowOffersTheSignInAgain() {
        val activity = pages.start("") as MainActivity
        assertTrue(AppDriver.click(activity, "Profile"))
        AppDriver.idle(1000)
        assertTrue(tap("Sign in"))
        pages.type(activity, pages.requestCode(activity, "lee@example.com")!!)
        pages.waitForNamePage(activity)
        type("Lee")
        assertTrue(tap("Save"))
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        // Polls up to ten times, about 3 s, for the save to reach the profile editor, and goes on
        // either way.
        repeat(10) { if (nav.currentDestination?.id != R.id.profileEditFragment) AppDriver.idle(300) }
        // At most five back presses, each followed by an idle pass, until the my-plan page is
        // current, because the settings action below starts from it.
        repeat(5) { if (nav.currentDestination?.id != R.id.myPlanFragment) { activity.onBackPressedDispatcher.onBackPressed(); AppDriver.idle() } }
        assertTrue(AppDriver.click(activity, "Profile"))
        AppDriver.idle(1000)
        // The name is shown before the sign-out, so its absence at the end shows that the sign-out
        // cleared it.
        assertTrue("Lee" in AppDriver.texts(activity))

        // the settings page (the my-plan page's settings button navigates this id) signs out
        nav.navigate(R.id.action_myPlan_to_setting)
        AppDriver.idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The RecyclerView only binds rows near the visible range, so the list is scrolled to its
        // last row before "Logout" is searched for.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.idle()
        assertTrue(AppDriver.click(activity, "Logout"))
        // Waits for both the NotLogin state and a destination other than settings2, so the Profile
        // click below lands on the main tabs.
        pages.waitFor { AccountManager.loginStatus.value == LoginState.NotLogin && nav.currentDestination?.id != R.id.settings2 }
        AppDriver.click(activity, "Profile")
        AppDriver.idle(1000)
        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), "Sign in" in texts)
        assertFalse(texts.toString(), "Lee" in texts)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
