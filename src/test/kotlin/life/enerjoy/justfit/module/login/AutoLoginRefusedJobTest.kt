/*
 * Drives an app start from a one-link whose login token the server does not know, through
 * OneLinkActivity into MainActivity, and checks the result against the server's recorded requests.
 * Frames are paused so they advance only with the clock. The test waits until both the token-login
 * request and a toast exist, then checks that there was a single request, that no one is logged in
 * and what the toast says. Teardown destroys the started activity only if it is still alive, and
 * stops the pages' server either way.
 */
package life.enerjoy.justfit.module.login

import account.AccountManager
import account.LoginState
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.OneLinkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** A sign-in link whose login token the server refuses signs no one in and says the automatic login failed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class AutoLoginRefusedJobTest {
    private val pages = LoginPages(AppServer.start())
    private val server = pages.server
    /**
     * Set only once MainActivity is built; it stays null if the test fails before that, which the
     * teardown's safe calls allow for.
     */
    private var started: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // takeUnless leaves an activity that has already destroyed itself alone, so only a live
        // one is taken through pause, stop and destroy.
        started?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        pages.stop()
    }

    @Test
    fun refusedSignInLinkSaysTheLoginFailed() {
        ShadowChoreographer.setPaused(true)
        val link = StartExample.startIntent("https://go.example/signin?deep_link_sub1=no-such-token").setClass(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(), OneLinkActivity::class.java,
        )
        val oneLink = Robolectric.buildActivity(OneLinkActivity::class.java, link).setup().get()
        // nextStartedActivity is the intent that OneLinkActivity passed on, so MainActivity starts
        // from what the one-link handed over, not from the raw link.
        started = Robolectric.buildActivity(MainActivity::class.java, shadowOf(oneLink).nextStartedActivity).setup()
        // Both parts must hold: the request alone can be recorded before the failure's toast is
        // shown.
        pages.waitFor { server.requests().any { it.path == "api/account/token/login" } && ShadowToast.getTextOfLatestToast() != null }
        assertEquals(1, server.requests().count { it.path == "api/account/token/login" })
        assertEquals(LoginState.NotLogin, AccountManager.loginStatus.value)
        assertEquals("Automatic login failed. Please log in again.", ShadowToast.getTextOfLatestToast())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
