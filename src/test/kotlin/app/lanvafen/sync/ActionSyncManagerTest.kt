/*
 * Drives the weight sync against a local app server. Each test seeds the server over its HTTP push
 * endpoint and writes weights through the Room DAO. It then runs either the whole data sync or
 * ActionSyncManager.sync for one module, and checks the rows on both sides. The server and the
 * signed-in account are shared state: @Before stores a session, and @After clears it and stops the
 * server. Inserting a weight leaves an action that is read off the main thread, so tests wait for
 * it before syncing.
 */
package app.lanvafen.sync

import account.AccountManager
import android.os.Looper
import app.achievement.dao.UserWeightDao
import app.database.DatabaseAccess
import app.database.ServiceFactory
import app.preferences.SharedPrefs
import datasync.DataSyncStarter
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSUserWeight
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import syncstatus.SyncNotAllowed
import syncstatus.Synced

/** The signed-in user's data sync with the app server (the stand-in on this machine). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ActionSyncManagerTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and signOut
     * stops it.
     */
    private val server = AppServer.start()

    /** Signed in: what the sign-in stores. */
    @Before
    fun signIn() = AccountManager.saveAccount(1, "u1", "", "session-1")

    /** No session again and the server stopped: the account outlives this test's application (SharedPrefs). */
    @After
    fun signOut() {
        // Account id -1 with empty fields is the signed-out state, the same one
        // nothingSyncsWithoutASession sets itself.
        AccountManager.saveAccount(-1, "", "", "")
        server.stop()
    }

    /**
     * Polls read up to 200 times, idling the main looper before each read and sleeping 50 ms after
     * a null, so it gives up after about ten seconds; the first non-null value is returned.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            // Robolectric holds posted main-thread work until the looper is idled, so a callback
            // posted there runs only here.
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun dataSyncSendsLocalWeightsAndAppliesTheServers() {
        // Another device's weight, already on the server.
        val push = URL(server.url() + "api/sync/weight/push").openConnection() as HttpURLConnection
        push.requestMethod = "POST"
        push.doOutput = true
        // Version 0 on the server for a date the device does not have, so the sync has to pull it
        // down.
        push.outputStream.use { it.write("""{"weight_list":[{"date":20261201,"weight":70.5,"version":0}]}""".toByteArray()) }
        // The push must succeed before the device side is set up, or the sync would meet an empty
        // server.
        assertEquals(200, push.responseCode)
        // A weight logged here; the action database is read off the main thread, as the sync reads it.
        val weights = ServiceFactory(DatabaseAccess.getDatabase(), 0).invoke() as UserWeightDao
        weights.insertWeight(RoomWSUserWeight(weight = 68.0, date = 20261214))
        // findAction runs on Dispatchers.IO inside runBlocking and gives null until the action is
        // stored, so await keeps retrying until it exists.
        await { runBlocking(Dispatchers.IO) { RoomActions.findAction("UserWeight", "20261214") } }

        var finished = false
        // The callback only sets the flag; await idles the main looper between checks, so a
        // callback posted there can run.
        DataSyncStarter.startDataSync { finished = true }
        await { finished.takeIf { it } }
        // The local 68.0 reached the server's weight rows, which are keyed by the date string.
        assertEquals(68.0, server.rows("weight")["20261214"]!!.get("weight").asDouble, 0.0)
        // The server's 70.5 for the other date was written into the local table.
        assertEquals(70.5, DatabaseAccess.getDatabase().userWeightDao().findWeight(20261201)!!.weight, 0.0)
    }

    @Test
    fun aWeightPushedOverANewerOneOnTheServerTakesTheServersWeight() {
        val push = URL(server.url() + "api/sync/weight/push").openConnection() as HttpURLConnection
        push.requestMethod = "POST"
        push.doOutput = true
        // The server holds version 1 for this date, ahead of the fresh device row.
        push.outputStream.use { it.write("""{"weight_list":[{"date":20261210,"weight":70.5,"version":1}]}""".toByteArray()) }
        assertEquals(200, push.responseCode)
        val weights = ServiceFactory(DatabaseAccess.getDatabase(), 0).invoke() as UserWeightDao
        weights.insertWeight(RoomWSUserWeight(weight = 68.0, date = 20261210))
        await { runBlocking(Dispatchers.IO) { RoomActions.findAction("UserWeight", "20261210") } }

        // Only the UserWeight module is synced here, called directly rather than through
        // DataSyncStarter.
        runBlocking(Dispatchers.IO) { ActionSyncManager.sync("UserWeight", false, false) }
        // The device row now holds the server's 70.5, not the 68.0 it was written with.
        assertEquals(70.5, DatabaseAccess.getDatabase().userWeightDao().findWeight(20261210)!!.weight, 0.0)
    }

    @Test
    fun aWeightDeletedOnTheServerLeavesTheDevice() {
        val push = URL(server.url() + "api/sync/weight/push").openConnection() as HttpURLConnection
        push.requestMethod = "POST"
        push.doOutput = true
        // deleted_at marks this server row as deleted.
        push.outputStream.use { it.write("""{"weight_list":[{"date":20261205,"weight":69.0,"version":0,"deleted_at":5}]}""".toByteArray()) }
        assertEquals(200, push.responseCode)
        // Inserted straight through userWeightDao, without waiting for its action.
        DatabaseAccess.getDatabase().userWeightDao().insertWeight(RoomWSUserWeight(weight = 69.0, date = 20261205))
        SharedPrefs.get("DataSync").putLong("last_sync_token_UserWeight", 0L) // this server's rows are all new

        runBlocking(Dispatchers.IO) { ActionSyncManager.sync("UserWeight", false, true) }
        // After the sync, the row for that date is gone locally.
        assertNull(DatabaseAccess.getDatabase().userWeightDao().findWeight(20261205))
    }

    @Test
    fun everyModulePushesOnceItsPullIsComplete() {
        // Every module in the sync registry must end in Synced on a signed-in run, even with
        // nothing local to push.
        for (module in ActionSyncManager.syncs.modules()) {
            val status = runBlocking(Dispatchers.IO) { ActionSyncManager.sync(module, false, true) }
            // The message names the module and its status, so a failure shows which one.
            assertTrue("$module: $status", status is Synced)
        }
    }

    @Test
    fun nothingSyncsWithoutASession() {
        // Clears the session that @Before stored, for this test only.
        AccountManager.saveAccount(-1, "", "", "")
        for (module in ActionSyncManager.syncs.modules()) {
            assertTrue(module, runBlocking(Dispatchers.IO) { ActionSyncManager.sync(module, false, true) } is SyncNotAllowed)
        }
        // No request was made at all: the server's log has no path under api/sync/.
        assertTrue(server.requests().none { it.path.startsWith("api/sync/") })
    }
}
