/*
 * Opens the forced sign-in page, asks for a code for one address, then types a different
 * four-digit code. It checks that the server's refusal text shows, that the page's loading flag is
 * off, and that only one login request for the address reached the server.
 */
package life.enerjoy.justfit.module.login

import account.AccountManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

/** The sign-in page refuses a wrong code: the server's text shows, the page's loading ends, and no one is signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class SignInRefusalTest {
    private val pages = LoginPages(AppServer.start())
    private val server = pages.server

    @After
    fun stop() = pages.stop()

    @Test
    fun aWrongCodeIsRefusedOnTheSignInPage() {
        val activity = pages.signInPage()
        // The sign-in fragment is fetched from the nav host so the test can read its loadingState
        // after the refusal.
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val page = host.childFragmentManager.primaryNavigationFragment as SignInFragment
        val code = pages.requestCode(activity, "ann@example.com", LoginPages.SIGN_IN_BUTTON)!!
        // One more than the mailed code, wrapped to four digits: 1234 gives 1235 and 9999 gives
        // 0000, so the typed code always differs.
        pages.type(activity, String.format("%04d", (code.toInt() + 1) % 10000))
        pages.waitFor { "The code is incorrect" in AppDriver.texts(activity) }
        assertTrue("The code is incorrect" in AppDriver.texts(activity))
        assertFalse(page.loadingState.value)
        assertNotEquals(100, AccountManager.accountType)
        // Requests are matched by path and by the address in the body, so requests for other paths
        // or addresses do not count.
        assertEquals(1, server.requests().count { it.path == "api/account/login" && "ann@example.com" in it.body })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
