/*
 * Gives an account a subscription on the server, then starts the app for a new user at the guide's
 * account question. The user goes through the guide's continue button to its sign-in page and
 * signs in by a mailed code. The test checks that the sign-in lands on the my-plan tab with
 * nothing to go back to, the subscription active and the guide marked finished.
 */
package life.enerjoy.justfit.module.login

import account.AccountManager
import account.LoginState
import androidx.navigation.Navigation
import app.user.UserPrefs
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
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
import java.net.HttpURLConnection
import java.net.URL

/** A subscriber who signs in on the guide's sign-in page goes straight on to fresh main tabs, the guide done. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class GuideSignInSubscriberJobTest {
    private val pages = LoginPages(AppServer.start())
    private val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(""))

    @After
    fun stop() {
        controller.pause().stop().destroy()
        pages.stop()
    }

    @Test
    fun aSubscriberSigningInFromTheGuideGoesToTheTabs() {
        // the account's subscription, as the server holds its rights
        val rights = URL(pages.server.url() + "api/asset/me/rights").openConnection() as HttpURLConnection
        // A POST with a JSON body stores the subscription asset on the server for this account
        // before the app starts, so the sign-in can find it active.
        rights.requestMethod = "POST"
        rights.doOutput = true
        // use closes the stream once the body is written, before the response is read.
        rights.outputStream.use {
            it.write(("""{"assets":[{"product_id":"year","platform":"google","is_auto_renewable":true,""" +
                """"valid_seconds":31536000,"expire_time":"2099-01-01T00:00:00Z","receipt_id":"GPA.1"}]}""").toByteArray())
        }
        // Reading responseCode sends the request; 200 confirms the server took the rights before
        // the activity is created.
        assertEquals(200, rights.responseCode)
        UserPrefs.currentRoute = "AccountQuestion" // a new user, stopped at the guide's account question
        UserPrefs.isGuideFinish = false
        val activity = pages.follow(controller.setup().get())
        AppDriver.idle(1000)
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.click(activity, activity.getString(R.string.continue_text)))
        AppDriver.idle(1000)
        assertTrue(AppDriver.click(activity, LoginPages.SIGN_IN_LINK))
        AppDriver.idle(1000)
        assertEquals(R.id.signInFragment, nav.currentDestination!!.id)
        pages.type(activity, pages.requestCode(activity, "ann@example.com", LoginPages.SIGN_IN_BUTTON)!!)
        // Waits for the my-plan page itself, not just for sign-in to close, since the subscriber
        // branch goes straight there.
        pages.waitFor { nav.currentDestination?.id == R.id.myPlanFragment }
        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
        assertTrue(app.core.AppUtils.isSubscriptionActive()) // the sign-in page's subscriber branch
        assertEquals(R.id.myPlanFragment, nav.currentDestination!!.id)
        // No back-stack entry under the tabs: the guide and sign-in pages are not left for a back
        // press to return to.
        assertEquals(null, nav.previousBackStackEntry)
        assertTrue(UserPrefs.isGuideFinish)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
