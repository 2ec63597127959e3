package sync

import account.AccountManager
import achievement.AchievementStore
import app.billing2.UserDataStore
import app.myplan.MyPlanManager
import app.util10.DateUtils
import app.workout3.RoomTrainingRepository
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import workout.ExerciseData

/**
 * A signed-in user's data syncs both ways through the server's storage: the plan's progress (JFPlan) and the badges'
 * login days (AchievementData) made on another device come down with the start's user-data sync, and a workout finished here goes up with the next one (the day's
 * totals, ExerciseStatistical).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class StorageSyncJobTest {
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
    fun theServersPlanProgressComesDownAndAFinishedWorkoutGoesUp() {
        AccountManager.saveAccount(1, "u1", "", "session-1")
        store("JFPlan", """{"planTargetIndex":3}""")
        store("JFPlan_meta", """{"time":${System.currentTimeMillis()}}""")
        store("AchievementData", """{"loginDays":"20261201,20261202"}""")
        store("AchievementData_meta", """{"time":${System.currentTimeMillis()}}""")
        AppDriver.start()
        val loginDays = listOf(20261201, 20261202) // the badges' login days
        for (i in 0 until 100) if (!AchievementStore.getKeys().containsAll(loginDays)) { Thread.sleep(50); AppDriver.idle(50) }
        assertEquals(3, MyPlanManager.getPlanTargetIndex())
        assertTrue(AchievementStore.getKeys().containsAll(loginDays))

        // the done page's save of a free user's workout (600 s, 120 kcal), then the next sync (as a login runs it)
        RoomTrainingRepository.saveExercise(ExerciseData("w1", 120.0, 600, 10, 0, System.currentTimeMillis(), 0))
        var synced = false
        UserDataStore.syncAll({ synced = true }, false)
        for (i in 0 until 100) if (!synced) { Thread.sleep(50); AppDriver.idle(50) }
        val stored = JSONObject(server.requests().last { it.method == "PUT" && it.path == "bp/user/me/storage/ExerciseStatistical" }.body)
        val day = JSONObject(stored.getString("content_value")).getJSONArray("content").getJSONObject(0)
        assertEquals(DateUtils.getTodayDateInt(), day.getInt("1"))
        assertEquals(600, day.getInt("2"))
        assertEquals(120.0, day.getDouble("3"), 0.0)
    }

    @Test
    fun aSyncAskedWhileAnotherRunsEndsWithIt() {
        AccountManager.saveAccount(1, "u1", "", "session-1")
        AppDriver.start()
        // two syncs of the user data at once (a login's while a consent's still runs): the second waits for the first's modules
        val ended = AtomicInteger()
        UserDataStore.syncAll({ ended.incrementAndGet() }, false)
        UserDataStore.syncAll({ ended.incrementAndGet() }, false)
        for (i in 0 until 100) if (ended.get() < 2) { Thread.sleep(50); AppDriver.idle(50) }
        assertEquals(2, ended.get())
    }
}
