/*
 * Signs a new address up with the code the server issues, opens the settings page, scrolls to its
 * delete row, confirms in the dialog and checks that the account is gone. Each navigation is
 * followed by an idle or a wait, because views and destinations change only as the main looper
 * runs. The checks cover the app's state (logged out, empty session token), the server (one
 * deactivate request) and the navigation (my-plan with nothing behind it, and the dialog's title
 * no longer shown).
 */
package life.enerjoy.justfit.module.login

import account.AccountManager
import account.LoginState
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.activities3.WindowDriver
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

/** A signed-in user with no subscription deletes the account from the settings page's confirmation dialog, which closes onto the main tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class DeleteAccountJobTest {
    private val pages = LoginPages(AppServer.start())
    private val server = pages.server

    @After
    fun stop() = pages.stop()

    @Test
    fun signedInUserDeletesTheAccount() {
        val activity = pages.signUpPage()
        // requestCode gives back the code that the server sent for the address; typing it finishes
        // the sign-up and logs in.
        pages.type(activity, pages.requestCode(activity, "ann@example.com")!!)
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login }
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        nav.navigate(R.id.action_myPlan_to_setting)
        AppDriver.idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The delete row is at the end of the list; scrolling there lets the adapter bind it, so
        // the click can find its text.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.idle()
        // the settings row checks the user's subscriptions first (none), then opens the confirmation
        assertTrue(AppDriver.click(activity, "Delete account"))
        pages.waitFor { nav.currentDestination?.id == R.id.deleteAccount }
        assertTrue(activity.getString(R.string.delete_account_title) in WindowDriver.texts())
        // The confirmation is a dialog, so it is tapped through WindowDriver rather than through
        // the activity's views.
        assertTrue(WindowDriver.tap("Delete account"))
        pages.waitFor { AccountManager.loginStatus.value == LoginState.NotLogin }
        assertEquals(LoginState.NotLogin, AccountManager.loginStatus.value)
        assertEquals("", AccountManager.sessionToken)
        assertEquals(1, server.requests().count { it.path == "bp/user/me/deactivate" })
        // the dialog closes and the main tabs start over
        pages.waitFor { nav.currentDestination?.id == R.id.myPlanFragment }
        assertEquals(R.id.myPlanFragment, nav.currentDestination?.id)
        // With no previous entry, the settings page and the dialog have both left the back stack,
        // not just the top entry.
        assertEquals(null, nav.previousBackStackEntry)
        assertFalse(activity.getString(R.string.delete_account_title) in WindowDriver.texts())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
