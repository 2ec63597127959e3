/*
 * Starts the app for a new user stopped at the guide's account question, goes from the guide's
 * continue button to its sign-in page, and signs in by a mailed code for an address the server has
 * not seen. It then checks the signed-in state, UserPrefs.initialized and the no-connection page
 * it lands on, with LoginPages supplying the server, layout pass and typing.
 */
package life.enerjoy.justfit.module.login

import account.AccountManager
import account.LoginState
import androidx.navigation.Navigation
import app.user.UserPrefs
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
import org.robolectric.annotation.Config
import server.AppServer

/**
 * A new address signed in on the guide's sign-in page (not a subscriber): the sign-in answer's isNewUser is kept, and the
 * page goes on as SignInFragment.onContinueClicked routes a new user outside the profile, to the no-connection page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class GuideSignInNewUserJobTest {
    private val pages = LoginPages(AppServer.start())
    /**
     * Only built here: setup() in the test creates the activity, after the prefs it starts from
     * are set.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(""))

    @After
    fun stop() {
        controller.pause().stop().destroy()
        pages.stop()
    }

    @Test
    fun aNewAddressSignedInFromTheGuideEndsOnTheNoConnectionPage() {
        // Set before controller.setup() creates the activity, so they are already in place when it
        // starts.
        UserPrefs.currentRoute = "AccountQuestion" // a new user, stopped at the guide's account question
        UserPrefs.isGuideFinish = false
        val activity = pages.follow(controller.setup().get())
        AppDriver.idle(1000)
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        assertTrue(AppDriver.click(activity, activity.getString(R.string.continue_text)))
        AppDriver.idle(1000)
        assertTrue(AppDriver.click(activity, LoginPages.SIGN_IN_LINK))
        AppDriver.idle(1000)
        assertEquals(R.id.signInFragment, nav.currentDestination!!.id)
        pages.type(activity, pages.requestCode(activity, "new@example.com", LoginPages.SIGN_IN_BUTTON)!!)
        // Polls about thirty times for the page to leave sign-in but never fails itself, so the
        // asserts below check where it went.
        pages.waitFor { nav.currentDestination?.id != R.id.signInFragment }
        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
        assertTrue(UserPrefs.initialized) // the answer's isNewUser
        assertEquals(R.id.noConnectionFragment, nav.currentDestination!!.id)
        // The collected texts are the failure message, so a failing run shows what the page showed
        // instead.
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.main_error_connection) in AppDriver.texts(activity))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
