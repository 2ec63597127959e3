/*
 * Starts the main activity through the signed-out login pages and navigates to the settings page.
 * It then taps the sign-in row at the end of the list and checks the sign-up destination, the
 * timing argument on its back stack entry, and where back leads. The login server and pages start
 * with each test instance and stop after each test. The crash handler is installed once for the
 * whole class.
 */
package life.enerjoy.justfit.module.settings

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

/** A signed-out user's sign-in row on the settings page (SettingsMenuAction 5) opens the sign-up page, as the Profile tab's row does. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class SettingsSignInJobTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own server here.
     */
    private val pages = LoginPages(AppServer.start())

    @After
    fun stop() = pages.stop()

    @Test
    fun theSettingsSignInRowOpensTheSignUpPage() {
        val activity = pages.start("") as MainActivity
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        // the settings page (the my-plan page's settings button navigates this id)
        nav.navigate(R.id.action_myPlan_to_setting)
        AppDriver.idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Scrolling to the last position lays out the final rows, so the click by text can find
        // "Log in".
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.idle()
        assertTrue(AppDriver.click(activity, "Log in"))
        assertEquals(R.id.fragment_sign_up, nav.currentDestination?.id)
        // The timing is read from the arguments of the entry that sign-up was opened with.
        assertEquals("profile", nav.currentBackStackEntry?.arguments?.getString("timing"))
        // its back returns to the settings page
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()
        assertEquals(R.id.settings2, nav.currentDestination?.id)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
