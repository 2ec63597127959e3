/*
 * Starts the app plainly, opens the Profile tab's sign-in to reach its sign-up page and asks for a
 * code for one address. It types a code that cannot match, waits for a toast and checks the login
 * requests, then types the mailed code, submits it with the page's sign-up button and waits for
 * the signed-in state.
 */
package life.enerjoy.justfit.module.login

import account.AccountManager
import account.LoginState
import app.activities3.WindowDriver.tap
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
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** The Profile tab's sign-up page: a wrong code typed, then the mailed one, which its 'Sign up' submits. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class SignUpCodeAgainJobTest {
    private val pages = LoginPages(AppServer.start())

    @After
    fun stop() = pages.stop()

    @Test
    fun theSignUpPageTakesTheRightCodeAfterAWrongOne() {
        val activity = pages.start("")
        assertTrue(AppDriver.click(activity, "Profile"))
        AppDriver.idle(1000)
        assertTrue(tap("Sign in"))
        val code = pages.requestCode(activity, "pat@example.com")!!
        // This code always differs from the mailed one: a mailed 1111 gives 2222, and any other
        // mailed code gives 1111.
        pages.type(activity, if (code == "1111") "2222" else "1111")
        // Any toast ends the wait; the refusal is then checked by the request count below, not by
        // the toast's text.
        pages.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(1, pages.server.requests().count { it.path == "api/account/login" && "pat@example.com" in it.body })
        pages.type(activity, code)
        // The right code is in the field now, and the page's sign-up button is what submits it.
        assertTrue(AppDriver.click(activity, LoginPages.SIGN_UP_BUTTON))
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login }
        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
