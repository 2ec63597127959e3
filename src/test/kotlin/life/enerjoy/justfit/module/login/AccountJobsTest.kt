package life.enerjoy.justfit.module.login

import account.AccountManager
import android.app.Activity
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** The account jobs from the start: the sign-in page (KEY_FORCE_SIGN_IN), its switch to sign-up, e-mail and code; no error toast. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class AccountJobsTest {
    private val pages = LoginPages(AppServer.start())
    private val server = pages.server

    @After
    fun stop() = pages.stop()

    /** The app opened again with KEY_FORCE_SIGN_IN (its new intent): its sign-in page, or on to the sign-up page. */
    private fun pageAgain(activity: Activity, signUp: Boolean) {
        val intent = life.enerjoy.justfit.main.StartExample.startIntent("KEY_FORCE_SIGN_IN=true")
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
        AppDriver.idle()
        val nav = androidx.navigation.Navigation.findNavController(activity, life.enerjoy.justfit.R.id.nav_host_fragment_activity_main)
        val onSignUp = nav.currentDestination?.id == life.enerjoy.justfit.R.id.fragment_sign_up
        if (onSignUp != signUp) assertTrue(AppDriver.click(activity, if (signUp) LoginPages.SIGN_UP_LINK else LoginPages.SIGN_IN_LINK))
    }

    private fun signIn(activity: Activity, email: String, button: String): Pair<String, String> {
        val before = AccountManager.sessionToken
        pages.type(activity, pages.requestCode(activity, email, button)!!)
        pages.waitFor { AccountManager.sessionToken != before && AccountManager.accountType == 100 }
        // the e-mail account (EmailLoginCoroutine saves it as type 100)
        assertEquals(100, AccountManager.accountType)
        assertNull(ShadowToast.getTextOfLatestToast()) // a success shows no error
        return AccountManager.uid to AccountManager.sessionToken
    }

    @Test
    fun twoUsersSignUpAndSignInByEmailCode() {
        val activity = pages.signUpPage()
        val (ann, annToken) = signIn(activity, "ann@example.com", LoginPages.SIGN_UP_BUTTON)
        assertTrue(ann.isNotEmpty() && annToken.isNotEmpty())
        // the session is stored where AccountManager keeps it (its "account_manager" preferences)
        assertEquals(annToken, AccountManager.getPrefs().getString("sessionToken", ""))
        pageAgain(activity, signUp = true)
        val (bob, _) = signIn(activity, "bob@example.com", LoginPages.SIGN_UP_BUTTON)
        assertNotEquals(ann, bob)
        // signing in on the sign-in page with a new code gives Ann's account back, under a new session
        pageAgain(activity, signUp = false)
        val (annAgain, annToken2) = signIn(activity, "ann@example.com", LoginPages.SIGN_IN_BUTTON)
        assertEquals(ann, annAgain)
        assertNotEquals(annToken, annToken2)
        assertEquals(3, server.requests().count { it.path == "api/account/login" && "@example.com" in it.body })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
