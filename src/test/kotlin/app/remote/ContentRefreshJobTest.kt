package app.remote

import app.home.loader.DownloadRequest
import app.home.loader.StringRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import xh.StringsRepository

/**
 * The start's language sync downloads the language's strings file and stores its rows, then refreshes the remote texts
 * that the app holds: it asks the content service for what changed since the newest stored one
 * (content_service/get_update_contents) and stores the answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ContentRefreshJobTest {

    @Test
    fun theStartStoresTheLanguagesStringsAndRefreshesTheStoredRemoteTextsSinceTheirVersion() {
        val server = AppServer.start()
        try {
            // a text that the app fetched before (version 7); the start's sync is queued on the main thread
            server.putFile("content_service/get_contents", """{"meta":{"code":200},"data":{"latest_update_unix":7,
                "updates":{"plan_title":{"content":"Your plan","language":"en","state":1}}}}""".toByteArray())
            runBlocking(Dispatchers.IO) { StringRepository.loadContent("plan_title", DownloadRequest.English) }
            server.putFile("content_service/get_update_contents", """{"meta":{"code":200},"data":{"latest_update_unix":9,
                "updates":{"plan_title":{"content":"Your new plan","language":"en","state":1}}}}""".toByteArray())
            server.putFile("sampleapp_android/1.0.0/en/strings.json", """{"plan_title_hint":"Pick a plan"}""".toByteArray())

            AppDriver.start()
            for (i in 0 until 200) if (text() != "Your new plan") { AppDriver.idle(); Thread.sleep(50) } // the sync's network and database steps
            val asked = server.requests().filter { it.path.startsWith("content_service/get_update_contents") }
            assertEquals(1, asked.size)
            assertTrue(asked[0].path, "update_at_unix=7" in asked[0].path)
            assertEquals("Your new plan", text())
            assertEquals("Pick a plan", runBlocking(Dispatchers.IO) { StringsRepository.getStringEntity("en", "plan_title_hint") }?.value)
        } finally {
            AppDriver.finishAll()
            server.stop()
        }
    }

    private fun text() = runBlocking(Dispatchers.IO) { StringsRepository.getContentString("plan_title", DownloadRequest.English) }?.content
}
