package life.enerjoy.justfit.main

import account.AccountManager
import account.LoginState
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import androidx.navigation.fragment.NavHostFragment
import life.enerjoy.justfit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import server.AppServer

/**
 * A link of the legacy one-link flow (deep_link_sub3=1: DeepLinkParser's legacy mode, DeepLinkHandler2, AutoLoginManager)
 * started as Android starts it (OneLinkActivity, then MainActivity): the lqbp path with an account's login token signs
 * that account in; its result then tells the user and reopens the main screen on the plan (a non-subscriber).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class StartLinksTest {
    private val pages = LoginPages(AppServer.start())

    @After
    fun stop() = pages.stop()

    @Test
    fun legacySignInLinkSignsTheAccountIn() {
        ShadowChoreographer.setPaused(true) // the sign-in's loading dialog spins until the login ends
        val token = pages.server.issueLoginToken("ann@example.com")
        pages.start("https://go.example/lqbp?deep_link_sub3=1&af_sub1=$token")
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login }
        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
        assertEquals(1, pages.server.requests().count { it.path == "api/account/token/login" })
        pages.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.deeplink_login_success), ShadowToast.getTextOfLatestToast())
        val reopen = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertTrue(reopen.getBooleanExtra("KEY_FORCE_MAIN_PLAN", false))
        AppDriver.finishAll() // the reopen clears the task
        val main = Robolectric.buildActivity(MainActivity::class.java, reopen).setup().get()
        AppDriver.idle()
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        assertEquals(R.id.myPlanFragment, nav.navController.currentDestination?.id)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
