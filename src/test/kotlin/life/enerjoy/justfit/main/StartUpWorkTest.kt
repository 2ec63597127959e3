package life.enerjoy.justfit.main

import account.AccountManager
import app.main.ui.PremiumState
import life.enerjoy.justfit.app.JustFitApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AppServer

/** The app's start-up work: its start-up job's rights request, and MultiTypeHandler.initializeApp once the app comes to the foreground. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class StartUpWorkTest {
    private val server = AppServer.start()

    @After
    fun close() {
        AppDriver.finishAll()
        server.stop()
    }

    @Test
    fun startFetchesUpgradeConfigRightsAndBoostsAndWaitsForSignIn() {
        AppDriver.start()
        val wanted = listOf("bp/appserver_config/file/upload_config/0", "api/boost/list?with_game=true", "api/asset/me/rights?include_expired=true")
        for (i in 0 until 100) {
            if (wanted.all { path -> server.requests().any { it.method == "GET" && it.path == path } }) break
            Thread.sleep(50)
            AppDriver.idle(50)
        }
        assertTrue(server.requests().map { it.path }.toString(), wanted.all { path -> server.requests().any { it.path == path } })
        AppDriver.idle()
        // no session yet: initializeApp leaves the rights to the sign-in (its observer is attached once), which the
        // start's anonymous session (saved on the IO dispatcher for the upgrade fetch) gives
        assertEquals(true, AccountManager.loggedIn.value)
        assertFalse((RuntimeEnvironment.getApplication() as JustFitApplication).configured)
        assertTrue(PremiumState.vipFlag)
    }
}
