package sync2

import account.AccountManager
import app.achievement.WorkoutPlanRepository
import app.database.DatabaseAccess
import app.main.ui.PremiumState
import datasync.DataSyncStarter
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
 * A premium user's plan syncs both ways: the plan's progress made on another device comes down with the start's data
 * sync into the plan table (a path with no plan yet gets a new one), and a local change of it (the plan reset's own
 * call) goes up with the next sync (api/sync/plan/pull and push). Premium is the account's rights on the server, which only this test's own call puts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class PlanSyncJobTest {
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
    fun aPremiumUsersPlanComesDownAndItsChangeGoesUp() {
        AccountManager.saveAccount(1, "u1", "", "session-1")
        post("api/sync/plan/push", """{"plan_list":[{"path":"p1","finish_day":2,"reminder_info":{},"picture_info":[],"version":0}]}""")
        post("api/asset/me/rights", """{"paths":[{"path":"p1","valid_seconds":86400},{"path":"p2","valid_seconds":86400}],"account_info":{"account_id":"a1"}}""")
        AppDriver.start()
        await { PremiumState.isVip().takeIf { it } }
        await { app.lanvafen.sync.ActionSyncManager.runningModules.isEmpty().takeIf { it } } // the start's own sync
        var finished: Boolean? = null
        DataSyncStarter.startDataSync { finished = it }
        await { finished }
        assertEquals(2, await { DatabaseAccess.findPlan("p1") }.finishDays)
        // A path just bought (no plan anywhere yet) gets its plan from the server, at day 0.
        assertEquals(0, await { DatabaseAccess.findPlan("p2") }.finishDays)

        WorkoutPlanRepository.resetPlanProgress() // the plan's progress back to day 0, as the plan reset does
        assertEquals(0, DatabaseAccess.findPlan("p1")!!.finishDays)
        finished = null
        DataSyncStarter.startDataSync { finished = it }
        await { finished }
        assertEquals(0, server.rows("plan")["p1"]!!.get("finish_day").asInt)
    }
}
