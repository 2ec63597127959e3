/*
 * Sends EventTracker's events to a local AppServer and reads what arrives under the path "track".
 * A queued event waits until a server address is set, then goes out as a JSON POST. Five ordinary
 * events leave the tracker not backed off, and all of them arrive after an explicit flush. Because
 * requests arrive asynchronously, each test polls the server's request log for at most ten
 * seconds.
 */
package life.enerjoy.justfit.app.track

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.mainthread.MainThreadHelper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTrackerTest {
    /**
     * A fixed port, because the tests give EventTracker only an IP address and no port.
     */
    private val server = AppServer.start(8765)

    @After
    fun tearDown() = server.stop()

    @Test
    fun queuedEventReachesTheTrackServerOnceItsAddressIsSet() {
        MainThreadHelper.setMainContext(ApplicationProvider.getApplicationContext<Application>())
        // An octet with a leading zero ("01") must be rejected as IPv4.
        assertFalse(EventTracker.isValidIpv4("127.0.0.01"))

        EventTracker.addEvent(mapOf("eventName" to "Workout_Complete", "params" to mapOf("minutes" to 7)))
        // The event is queued before any address is set, so it can only go out once setServerIp
        // supplies one.
        EventTracker.setServerIp("127.0.0.1")

        val deadline = System.currentTimeMillis() + 10_000
        while (server.requests().none { it.path == "track" } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        // single() also fails if the queued event reached the server more than once.
        val sent = server.requests().single { it.path == "track" }
        val event = JSONObject(sent.body)
        assertEquals("Workout_Complete", event.getString("eventName"))
        assertEquals(7, event.getJSONObject("params").getInt("minutes"))
        assertEquals("127.0.0.1", EventTracker.getSavedServerIp())
        assertTrue(server.requests().all { it.method == "POST" })
    }

    @Test
    fun ordinaryEventsCountNoFailureAndGoOutAtTheNextFlush() {
        MainThreadHelper.setMainContext(ApplicationProvider.getApplicationContext<Application>())
        EventTracker.setServerIp("127.0.0.1")

        repeat(5) { EventTracker.addEvent(mapOf("eventName" to "Tab_Click", "params" to mapOf("tab" to it))) }
        assertFalse(EventTracker.backedOff)
        // The flush runs while holding EventTracker.lock, so it cannot overlap other code that
        // takes the same lock.
        synchronized(EventTracker.lock) { EventTracker.flushEvents() }

        val deadline = System.currentTimeMillis() + 10_000
        // Counting only bodies that contain Tab_Click keeps requests for other events out of the
        // expected five.
        val sent = { server.requests().count { it.path == "track" && "Tab_Click" in it.body } }
        while (sent() < 5 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertEquals(5, sent())
    }
}
