/*
 * Signs up by a mailed code through LoginPages, opens settings by its navigation action, scrolls
 * the settings list to its end and taps Logout. The test then checks the login state, the empty
 * session token, the loggedIn flag and that the settings page has closed.
 */
package life.enerjoy.justfit.module.login

import account.AccountManager
import account.LoginState
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

/** A signed-in user logs out from the settings page: the account's session is cleared and the page closes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class LogoutJobTest {
    private val pages = LoginPages(AppServer.start())

    @After
    fun stop() = pages.stop()

    @Test
    fun signedInUserLogsOutFromSettings() {
        val activity = pages.signUpPage()
        // requestCode uses its default sign-up button here, which matches this page; the code it
        // returns is typed into the code field.
        pages.type(activity, pages.requestCode(activity, "ann@example.com")!!)
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login }
        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
        // the my-plan page's settings button (MyPlanClickListener) opens the settings page, which offers the logout
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        // Navigates by the action id directly instead of tapping the settings button, so only the
        // action has to exist.
        nav.navigate(R.id.action_myPlan_to_setting)
        AppDriver.idle()
        // the account rows close the list
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // RecyclerView only creates views for rows in view, so the Logout row has no text to click
        // until the list is scrolled to its last item.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.idle()
        assertTrue(AppDriver.click(activity, "Logout"))
        // Both conditions must hold, so the wait does not end on the logout alone while settings
        // is still shown.
        pages.waitFor { AccountManager.loginStatus.value == LoginState.NotLogin && nav.currentDestination?.id != R.id.settings2 }
        assertEquals(LoginState.NotLogin, AccountManager.loginStatus.value)
        assertEquals("", AccountManager.sessionToken)
        assertEquals(false, AccountManager.loggedIn.value)
        assertTrue(nav.currentDestination?.id != R.id.settings2)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
