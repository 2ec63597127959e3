package life.enerjoy.justfit.main

import account.AccountManager
import account.LoginState
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertEquals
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
 * that account in.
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
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
