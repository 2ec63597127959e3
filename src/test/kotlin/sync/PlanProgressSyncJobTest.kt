package sync

import account.AccountManager
import app.myplan.MyPlanManager
import java.net.HttpURLConnection
import java.net.URL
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
 * A signed-in user's plan progress made on another device (the server's JFPlan storage) comes down with the start's
 * user-data sync: the free plan's next day is the server's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class PlanProgressSyncJobTest {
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
        connection.outputStream.use { it.write("""{"category":1,"content_value":${org.json.JSONObject.quote(content)}}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun anotherDevicesPlanProgressComesDownAtTheStart() {
        AccountManager.saveAccount(1, "u1", "", "session-1")
        store("JFPlan", """{"planTargetIndex":3}""")
        store("JFPlan_meta", """{"time":${System.currentTimeMillis()}}""")
        AppDriver.start()
        for (i in 0 until 100) if (MyPlanManager.getPlanTargetIndex() != 3) { Thread.sleep(50); AppDriver.idle(50) }
        assertEquals(3, MyPlanManager.getPlanTargetIndex())
    }
}
