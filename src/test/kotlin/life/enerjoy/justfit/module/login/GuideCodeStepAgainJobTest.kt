/*
 * Starts MainActivity at the guide's account question, moves to the sign-in page and signs in with
 * a code for a new address; this sign-in ends on the no-connection page. Pressing back must return
 * to the sign-in page with its code step still shown. A default uncaught-exception handler
 * collects any crash text during the run. Teardown destroys the activity, stops the server and
 * then puts the platform's crash handler back.
 */
package life.enerjoy.justfit.module.login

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import java.util.concurrent.CopyOnWriteArrayList

/** Back from the no-connection page that a new address's guide sign-in ends on: its code step is drawn again, with no crash. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class GuideCodeStepAgainJobTest {
    private val pages = LoginPages(AppServer.start())
    /**
     * Built here but set up only inside the test, after the guide's prefs are written, so the
     * start sees a new user at the account question.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(""))
    /**
     * Copy-on-write, because the handler may add to the list from any thread while the test reads
     * it.
     */
    private val uncaught = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        controller.pause().stop().destroy()
        pages.stop()
        // Restores the handler that the test replaced, so crashes in later tests are not collected
        // into this list.
        LoginPages.platformCrashHandler()
    }

    @Test
    fun theCodeStepShownAgainDrawsWithNoCrash() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> uncaught.add("$t: $e") }
        UserPrefs.currentRoute = "AccountQuestion" // a new user, stopped at the guide's account question
        UserPrefs.isGuideFinish = false
        val activity = pages.follow(controller.setup().get())
        AppDriver.idle(1000)
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        assertTrue(AppDriver.click(activity, activity.getString(R.string.continue_text)))
        AppDriver.idle(1000)
        assertTrue(AppDriver.click(activity, LoginPages.SIGN_IN_LINK))
        AppDriver.idle(1000)
        pages.type(activity, pages.requestCode(activity, "new@example.com", LoginPages.SIGN_IN_BUTTON)!!)
        pages.waitFor { nav.currentDestination?.id == R.id.noConnectionFragment }
        // Back goes through the activity's dispatcher, the same way a system back press would.
        controller.get().onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(1000)
        assertEquals(R.id.signInFragment, nav.currentDestination!!.id)
        // the page's code step, still open, is drawn again
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.auth_screens_login_content_2) in AppDriver.texts(activity))
        // Any uncaught crash from a thread without its own handler ends up here, so an empty list
        // shows that none happened.
        assertEquals(emptyList<String>(), uncaught)
    }
}
