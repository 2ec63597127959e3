package life.enerjoy.justfit.module.login

import androidx.navigation.Navigation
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

/** The sign-in page's forgot-password link: the reset page mails an account's address and says where the mail went. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ResetPasswordJobTest {
    private val pages = LoginPages(AppServer.start())
    private val server = pages.server

    @After
    fun stop() = pages.stop()

    @Test
    fun resetPageMailsAnAccountsAddress() {
        server.issueLoginToken("ann@example.com")
        val activity = pages.signInPage()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        // the page's forgot-password link
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.click(activity, activity.getString(R.string.auth_screens_forgot_password)))
        AppDriver.idle()
        assertEquals(R.id.resetFragment, nav.currentDestination?.id)
        // an address with no account: the page's send-failed toast, and it stays
        pages.type(activity, "zed@example.com")
        assertTrue(AppDriver.click(activity, activity.getString(R.string.auth_screens_forgot_password_screen_2)))
        pages.waitFor { activity.getString(R.string.auth_screens_send_failed_text) in AppDriver.texts(activity) }
        assertTrue(activity.getString(R.string.auth_screens_send_failed_text) in AppDriver.texts(activity))
        assertEquals(R.id.resetFragment, nav.currentDestination?.id)
        // Ann's address, a second try on the same page: the mail goes out, and the next page names this address
        pages.type(activity, "ann@example.com")
        assertTrue(AppDriver.click(activity, activity.getString(R.string.auth_screens_forgot_password_screen_2)))
        pages.waitFor { nav.currentDestination?.id == R.id.submitSuccess }
        assertEquals(R.id.submitSuccess, nav.currentDestination?.id)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.submit_success_on_view_created, "ann@example.com") in AppDriver.texts(activity))
        assertEquals(2, server.requests().count { it.path == "bp/user/email/forgot_password" })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
