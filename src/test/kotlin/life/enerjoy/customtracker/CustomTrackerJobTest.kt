package life.enerjoy.customtracker

import android.util.Base64
import app.config.remote.ConfigLoader
import app.json.EventFlusher
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.enerjoy.customtracker.core.CustomTrackerDatabase
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.utils.LEPackageUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import tracking.TrackerHolder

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

    @Test
    fun anAcceptedUsersEventsAreSentEncryptedToTheUploadAddress() {
        val server = AppServer.start()
        try {
            AppDriver.start()
            // the remote config's upload address and key (a key of 16 bytes, in the form the code reads it)
            val key = "0123456789abcdef"
            ConfigLoader.cachedConfig = mapOf("Framework" to mapOf("CustomTracker" to mapOf(
                "EventSubmitUrl" to server.url() + "events", "CryptoKey" to LEPackageUtils.obfuscateString(key))))
            EventFlusher.isGDPRAccept = true
            runBlocking(Dispatchers.IO) { TrackerHolder.customTracker.reportEvent("Plan_Opened", null) }
            val sent = server.requests().filter { it.path == "events" }.map {
                val cipher = Cipher.getInstance("AES").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES")) }
                String(cipher.doFinal(Base64.decode(it.body, Base64.DEFAULT)))
            }
            assertTrue(sent.toString(), sent.any { "\"event_name\":\"Plan_Opened\"" in it })
        } finally {
            EventFlusher.isGDPRAccept = false
            ConfigLoader.cachedConfig = null
            server.stop()
        }
    }
}
