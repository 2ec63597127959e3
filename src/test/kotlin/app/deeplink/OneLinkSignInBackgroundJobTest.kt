package app.deeplink

import account.AccountManager
import account.LoginState
import java.util.concurrent.CopyOnWriteArrayList
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.OneLinkActivity
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import server.AppServer

/**
 * A sign-in link's sign-in ends while the app is in the background (the main page stopped, its state saved): its loading
 * page (AutoLoginLoadingFragment, OneLinkAutoLogin.restartLogin) closes without a crash, and the page comes back without it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class OneLinkSignInBackgroundJobTest {
    private val pages = LoginPages(AppServer.start())
    private var started: ActivityController<MainActivity>? = null
    private val uncaught = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        started?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        pages.stop()
        LoginPages.platformCrashHandler()
    }

    @Test
    fun aSignInEndingInTheBackgroundLeavesNoLoadingPage() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> uncaught.add("$t: $e") }
        val token = pages.server.issueLoginToken("ann@example.com")
        ShadowChoreographer.setPaused(true) // the start's spinners animate without end
        val link = StartExample.startIntent("https://go.example/signin?deep_link_sub1=$token").setClass(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(), OneLinkActivity::class.java,
        )
        val linkPage = Robolectric.buildActivity(OneLinkActivity::class.java, link).setup()
        started = Robolectric.buildActivity(MainActivity::class.java, shadowOf(linkPage.get()).nextStartedActivity).setup()
        linkPage.pause().stop().destroy() // it finished itself on handing the link on
        val main = started!!
        val loading = { main.get().supportFragmentManager.fragments.filterIsInstance<AutoLoginLoadingFragment>().singleOrNull() }
        assertTrue(loading() != null)
        // Home while the sign-in runs: the page saves its state, then the sign-in ends
        main.pause().stop()
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login && !OneLinkAutoLogin.isOneLinkLogin }
        main.start().resume()
        AppDriver.idle(1000)
        assertEquals(null, loading())
        assertEquals(emptyList<String>(), uncaught)
    }
}
