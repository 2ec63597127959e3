package life.enerjoy.customtracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.enerjoy.customtracker.core.CustomTrackerDatabase
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's own events go to the custom tracker (its provider, LOG_EVENT), which keeps them in its database until they
 * are uploaded: the hidden config names no upload address, so they stay there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class CustomTrackerJobTest {
    @After
    fun finish() = AppDriver.finishAll()

    @Test
    fun theAppsEventsAreKeptInTheTrackersDatabase() {
        AppDriver.start()
        val names = { runBlocking(Dispatchers.IO) { CustomTrackerDatabase.getInstance().eventDao().getAll() }.map { it.name } }
        for (i in 0 until 50) if ("App_Opened" !in names()) { Thread.sleep(100); AppDriver.idle(100) }
        // the start's own event, stored by the tracker's provider and read back from its database
        assertTrue(names().toString(), "App_Opened" in names())
    }
}
