package life.enerjoy.justfit.module.login

import account.AccountManager
import account.LoginState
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
import life.enerjoy.justfit.main.MainActivity
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import server.AppServer

/**
 * A sign-in link (a one-link with the account's login token) opens the app signed in to that account; the login's result
 * closes its loading dialog and says the account is logged in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class AutoLoginJobTest {
    private val pages = LoginPages(AppServer.start())
    private val server = pages.server
    private var started: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        started?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        pages.stop()
    }

    @Test
    fun signInLinkSignsTheAccountIn() {
        val token = server.issueLoginToken("ann@example.com")
        // frames only as the clock moves: the sign-in's loading dialog spins until the login ends
        ShadowChoreographer.setPaused(true)
        // the one-link activity hands the link to MainActivity, as the manifest's filter does
        val link = StartExample.startIntent("https://go.example/signin?deep_link_sub1=$token").setClass(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(), OneLinkActivity::class.java,
        )
        val oneLink = Robolectric.buildActivity(OneLinkActivity::class.java, link).setup().get()
        started = Robolectric.buildActivity(MainActivity::class.java, shadowOf(oneLink).nextStartedActivity).setup()
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login }
        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
        assertEquals(1, server.requests().count { it.path == "api/account/token/login" })
        val dialogs = started!!.get().supportFragmentManager
        pages.waitFor { dialogs.findFragmentByTag("AutoLoginLoadingDialog") == null }
        assertEquals(null, dialogs.findFragmentByTag("AutoLoginLoadingDialog"))
        assertEquals("You are logged in.", ShadowToast.getTextOfLatestToast())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
