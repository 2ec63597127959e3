package app.challenge

import account.AccountManager
import java.net.HttpURLConnection
import java.net.URL
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

/**
 * The heart and New Year challenges joined on another device: the start's user-data sync brings the plan module
 * (JFPlan) with their join times and progress, and on its "JFPlan" event each challenge's state reads joined and
 * counts the workouts done (refreshState), not -1 (not joined).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ChallengeSyncJobTest {
    private val server = AppServer.start()

    @After
    fun close() {
        AppDriver.finishAll()
        AccountManager.saveAccount(-1, "", "", "")
        server.stop()
    }

    private fun store(key: String, content: String) {
        val connection = URL(server.url() + "bp/user/me/storage/$key").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"category":1,"content_value":${JSONObject.quote(content)}}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun challengesJoinedElsewhereCountTheirWorkoutsAfterTheSync() {
        AccountManager.saveAccount(1, "u1", "", "session-1")
        val time = 1765000000000L
        // each progress ends with a workout given as a small count of seconds (a JSON number that parses as an Integer)
        store("JFPlan", """{"heartHMActivityJoinTime":$time,"heartHMWorkoutsProgress":{"W1":$time,"W2":0,"W3":120},
            "newyearActivityJoinTime":$time,"newyearWorkoutsProgress":${JSONObject.quote("""{"W1":$time,"W2":$time,"W3":0,"W4":30}""")}}""")
        store("JFPlan_meta", """{"time":${System.currentTimeMillis()}}""")
        // not joined on this device yet; the states now follow the sync's events
        assertEquals(-1, HeartChallengeState.progressCountState.value)
        assertEquals(-1, NewYearChallengeState.progressCountState.value)
        AppDriver.start()
        for (i in 0 until 100) if (NewYearChallengeState.joinedState.value != true) { Thread.sleep(50); AppDriver.idle(50) }
        AppDriver.idle()
        assertEquals(2, HeartChallengeState.progressCountState.value)
        assertEquals(3, NewYearChallengeState.progressCountState.value)
    }
}
