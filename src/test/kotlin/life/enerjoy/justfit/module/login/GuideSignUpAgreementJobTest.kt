package life.enerjoy.justfit.module.login

import account.AccountManager
import account.LoginState
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.user.UserPrefs
import kotlinx.coroutines.runBlocking
import life.enerjoy.gdpr.LEGdprAssentReadActivity
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import user.account.ProviderToken
import user.account.UserEmail
import user.account.UserInfo

/**
 * A new account signed up by a social sign-in on the guide's sign-up page: SignUpEventHandler 0 sends a new user outside
 * the profile to the agreement (SignUpFragment.acceptAgreement): the
 * agreement page (life.enerjoy.gdpr.LEGdprAssentReadActivity) without extras, agree only; its Agree closes it (RESULT_OK).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class GuideSignUpAgreementJobTest {
    private val pages = LoginPages(AppServer.start())
    private val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(""))

    @After
    fun stop() {
        controller.pause().stop().destroy()
        pages.stop()
    }

    @Test
    fun aNewUserSignedUpFromTheGuideAcceptsTheAgreement() {
        UserPrefs.currentRoute = "AccountQuestion" // a new user, stopped at the guide's account question
        UserPrefs.isGuideFinish = false
        val activity = pages.follow(controller.setup().get())
        AppDriver.idle(1000)
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        assertTrue(AppDriver.click(activity, activity.getString(R.string.continue_text)))
        AppDriver.idle(1000)
        assertEquals(R.id.guide_login, nav.currentDestination!!.id)
        val signUp = (activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment as SignUpFragment
        // The Facebook sign-in's end for a new account (LoginViewModel.completeFacebookLogin, after the account server's
        // answer): neither the SDK's answer nor a provider sign-in can be had on the host (SocialSignInTest).
        runBlocking {
            signUp.socialLoginViewModel.completeFacebookLogin(true, "fb-42", ProviderToken("fb-42", "fb-token"), "session-42",
                UserInfo(uid = "u42", name = "Ann", isNewUser = true, email = UserEmail("ann@example.com", true)), null)
        }
        AppDriver.idle(1000)
        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
        assertTrue(UserPrefs.initialized) // the answer's isNewUser
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LEGdprAssentReadActivity::class.java.name, started?.component?.className)
        val agreementPage = Robolectric.buildActivity(LEGdprAssentReadActivity::class.java, started)
        // The action bar's toolbar needs androidx.core's lStar attribute, which the build's aapt drops.
        agreementPage.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val agreement = agreementPage.setup().get()
        // asked from the sign-up, it offers agree only
        assertEquals(View.GONE, agreement.requireViewById<View>(R.id.decline_btn).visibility)
        assertTrue(AppDriver.click(agreement, "Agree"))
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).resultCode)
        assertTrue(agreement.isFinishing)
        // the page that asked for it is under it, its user signed in
        assertEquals(R.id.guide_login, nav.currentDestination!!.id)
        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
