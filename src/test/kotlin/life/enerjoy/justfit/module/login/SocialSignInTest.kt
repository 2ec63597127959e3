package life.enerjoy.justfit.module.login

import account.AccountManager
import account.LoginState
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer

/**
 * The sign-up page's Google and Facebook buttons run the code's own paths on the real SDKs: the Google sign-in needs the
 * app's Google client id, which the hidden config gives none of, so it starts nothing; the Facebook login needs the
 * Facebook app, which the device lacks, and the page says so. Neither signs anyone in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class SocialSignInTest {
    private val pages = LoginPages(AppServer.start())

    @After
    fun stop() = pages.stop()

    @Test
    fun googleAndFacebookSignInAreUnavailable() {
        val activity = pages.signUpPage()
        assertTrue(AppDriver.click(activity, "Google"))
        assertTrue(AppDriver.click(activity, activity.getString(life.enerjoy.justfit.R.string.auth_screens_consent_dialog)))
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(LoginState.NotLogin, AccountManager.loginStatus.value)
        assertTrue(AppDriver.click(activity, "Facebook"))
        pages.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(life.enerjoy.justfit.R.string.sign_up_event_handler_show_message), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginState.NotLogin, AccountManager.loginStatus.value)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
