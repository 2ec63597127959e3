package sync2

import account.AccountManager
import app.database.DatabaseAccess
import app.lanvafen.sync.ActionSyncManager
import app.lanvafen.sync.RoomActions
import app.main.ui.PremiumState
import app.preferences.SharedPrefs
import app.util10.DateUtils
import app.workout.Action
import app.activities2.ReviewViewModel
import datasync.DataSyncStarter
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import workout2.WorkoutSaveItem

/**
 * A premium user's finished workout goes up with the next data sync: the done page's save adds it to the day's totals
 * (the premium store's statistical table), which the sync sends to api/sync/statistical/push. Premium is the account's
 * rights on the server, which only this test's own call puts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class StatisticalSyncJobTest {
    private val server = AppServer.start()

    @After
    fun close() {
        AppDriver.finishAll()
        AccountManager.saveAccount(-1, "", "", "")
        server.stop()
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
    fun aPremiumUsersFinishedWorkoutGoesUpWithTheNextSync() {
        AccountManager.saveAccount(1, "u1", "", "session-1")
        val rights = URL(server.url() + "api/asset/me/rights").openConnection() as HttpURLConnection
        rights.requestMethod = "POST"
        rights.doOutput = true
        rights.outputStream.use { it.write("""{"paths":[{"path":"p1","valid_seconds":86400}],"account_info":{"account_id":"a1"}}""".toByteArray()) }
        assertEquals(200, rights.responseCode)
        AppDriver.start()
        await { PremiumState.isVip().takeIf { it } }
        await { app.lanvafen.sync.ActionSyncManager.runningModules.isEmpty().takeIf { it } } // the start's own sync

        // the done page's save of a workout of which half of a 30 s, 10 kcal exercise was played
        val model = ReviewViewModel().apply { defaultWorkoutId = "W1" }
        model.resourceTasks["0"] = WorkoutSaveItem(Action(exerciseCal = 10, exerciseDuration = 30), 30, 15, 0)
        val save = model.startWorkout { }
        await { save.isCompleted.takeIf { it } }
        // the day's sync action, which the store records off the main thread after the write
        await { runBlocking(Dispatchers.IO) { RoomActions.findAction("Statistical", DateUtils.getTodayDateInt().toString()) } }
        var finished: Boolean? = null
        DataSyncStarter.startDataSync { finished = it }
        await { finished }
        val row = await { server.rows("statistical")[DateUtils.getTodayDateInt().toString()] }
        assertEquals(15, row.get("duration").asInt)
        assertEquals(5.0, row.get("calories").asDouble, 0.0)
    }

    @Test
    fun aDayDeletedOnTheServerLeavesTheDevice() {
        AccountManager.saveAccount(1, "u1", "", "session-1")
        val push = URL(server.url() + "api/sync/statistical/push").openConnection() as HttpURLConnection
        push.requestMethod = "POST"
        push.doOutput = true
        push.outputStream.use { it.write("""{"statistical_list":[{"date":20261205,"duration":60,"calories":9.0,"version":0,"deleted_at":5}]}""".toByteArray()) }
        assertEquals(200, push.responseCode)
        DatabaseAccess.getDatabase().statisticalDao().insertStatistical(RoomWSStatistical(date = 20261205, duration = 60, calories = 9.0))
        SharedPrefs.get("DataSync").putLong("last_sync_token_Statistical", 0L) // this server's rows are all new

        runBlocking(Dispatchers.IO) { ActionSyncManager.sync("Statistical", false, true) }
        assertNull(DatabaseAccess.getDatabase().statisticalDao().findStatistical(20261205))
    }
}
