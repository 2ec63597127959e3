/*
 * Checks that a signed-in user's app start asks the test server for the storage meta path of five
 * modules. It polls the server's recorded requests, sleeping and idling 50 ms per round, until all
 * five paths appear, then asserts on the full list.
 */
package sync

import account.AccountManager
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

/** The user-data sync of a signed-in user's start takes every module the application registers, the weights and stats too. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class UserDataModulesJobTest {
    /**
     * Each test instance starts its own server, and close stops it.
     */
    private val server = AppServer.start()

    @After
    fun close() {
        AppDriver.finishAll()
        // Overwrites user u1 with id -1 and empty fields so later tests don't inherit it.
        AccountManager.saveAccount(-1, "", "", "")
        server.stop()
    }

    @Test
    fun startSyncsEachRegisteredModule() {
        AccountManager.saveAccount(1, "u1", "", "session-1")
        AppDriver.start()
        // For example "JFPlan" becomes "bp/user/me/storage/JFPlan_meta".
        val wanted = listOf("JFPlan", "JFUserInfo", "ExerciseStatistical", "UserWeightData", "AchievementData")
            .map { "bp/user/me/storage/${it}_meta" }
        // At most 100 rounds of about 100 ms each, ending early once every path is seen.
        for (i in 0 until 100) {
            if (wanted.all { path -> server.requests().any { it.path == path } }) break
            Thread.sleep(50)
            AppDriver.idle(50)
        }
        val paths = server.requests().map { it.path }
        // The path list as the message shows what was requested when one is missing.
        assertTrue(paths.toString(), wanted.all { it in paths })
    }
}
