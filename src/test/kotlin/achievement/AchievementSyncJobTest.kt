package achievement

import account.AccountManager
import app.achievement.WsLocalDataSource
import app.lanvafen.sync.RoomActions
import app.main.ui.PremiumState
import datasync.DataSyncStarter
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import workout.ExerciseData

/**
 * A premium user's badges sync both ways: the account's rights on the app server (its purchase, which only this
 * test's own call puts there) name a valid plan, so the start's rights request makes the user premium; a badge
 * earned here goes to the server with the data sync, and one earned on another device comes back unlocked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class AchievementSyncJobTest {
    private val server = AppServer.start()

    @After
    fun close() {
        AppDriver.finishAll()
        AccountManager.saveAccount(-1, "", "", "")
        server.stop()
    }

    private fun post(path: String, json: String) {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            AppDriver.idle(50)
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aPremiumUsersBadgesGoToTheServerAndComeBack() {
        AccountManager.saveAccount(1, "u1", "", "session-1")
        val otherDevices = AchievementManager.findAchievement(VideoAchievementC::class, 3)!!
        post("api/sync/achievement/push", """{"achievement_list":[{"achievement_type":"exercise",""" +
            """"achievement_value":"${otherDevices.key}${otherDevices.achievementId}","timestamp":1765000000000,"version":0}]}""")
        post("api/asset/me/rights", """{"paths":[{"path":"p1","valid_seconds":86400}],"account_info":{"account_id":"a1"}}""")
        AppDriver.start()
        await { PremiumState.isVip().takeIf { it } }
        // a premium user's finished workout (the day's totals in the sync database) earns the first streak badge
        WsLocalDataSource.saveExercise(ExerciseData("w1", 120.0, 600, 10, 0, System.currentTimeMillis(), 0))
        AchievementManager.checkAchievements()
        val streak = AchievementManager.findAchievement(VideoAchievementC::class, 1)!!
        assertTrue(AchievementManager.isUnlocked(streak) && !AchievementManager.isUnlocked(otherDevices))

        await { app.lanvafen.sync.ActionSyncManager.runningModules.isEmpty().takeIf { it } } // the start's own sync
        // the badge's sync action, which its store records off the main thread after the unlock (or the start's sync sent it)
        await { runBlocking(Dispatchers.IO) { RoomActions.findAction("Achievement", "exercise_${streak.key}${streak.achievementId}") }
            ?: server.rows("achievement")["exercise/${streak.key}${streak.achievementId}"] }
        var finished: Boolean? = null
        DataSyncStarter.startDataSync { finished = it } // as the network callback starts it
        await { finished }
        assertTrue(server.rows("achievement").keys.toString(), "exercise/${streak.key}${streak.achievementId}" in server.rows("achievement"))
        assertTrue(AchievementManager.isUnlocked(otherDevices))
    }
}
