package sync2

import account.AccountManager
import android.content.Intent
import android.net.ConnectivityManager
import app.achievement.WsLocalDataSource
import app.database.DatabaseAccess
import app.main.ui.PremiumState
import app.model.StatisticalData
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

/**
 * The data sync that the network starts: the application's connectivity receiver (registered at the start) hears the
 * connection and runs the premium user's data sync, which brings down what another device sent: day totals, weights and badges.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ConnectionSyncJobTest {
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
    fun aConnectionSyncsThePremiumUsersData() {
        AccountManager.saveAccount(1, "u1", "", "session-1")
        post("api/sync/statistical/push", """{"statistical_list":[{"date":20261201,"duration":600,"calories":80.0,"version":0}]}""")
        post("api/sync/weight/push", """{"weight_list":[{"date":20261201,"weight":70.5,"version":0}]}""")
        post("api/sync/achievement/push", """{"achievement_list":[{"achievement_type":"exercise","achievement_value":"d7","timestamp":5,"version":0}]}""")
        post("api/asset/me/rights", """{"paths":[{"path":"p1","valid_seconds":86400}],"account_info":{"account_id":"a1"}}""")
        val main = AppDriver.start()
        await { PremiumState.isVip().takeIf { it } }
        // the system's connectivity broadcast (sticky on a device, so it also comes at the receiver's registration)
        main.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val other = await { runBlocking(Dispatchers.IO) { WsLocalDataSource.loadExerciseStats(20261201, 20261201) }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(StatisticalData(20261201, 600, 80.0)), other)
        // the weight and the badge that the other device sent come down with the same sync (weight and achievement pulls)
        val weight = await { runBlocking(Dispatchers.IO) { WsLocalDataSource.loadWeights() }.firstOrNull { it.date == 20261201 } }
        assertEquals(70.5, weight.weight, 0.0)
        assertEquals(5L, await { runBlocking(Dispatchers.IO) { DatabaseAccess.getAchievement("exercise", "d7") } }.timestamp)
    }
}
