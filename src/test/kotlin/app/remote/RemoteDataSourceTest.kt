/*
 * Checks that a remote text is fetched from the content service on the first load and read from
 * the database on the second. The test posts the service's answer to a local server and loads the
 * same key twice through StringRepository with a listener attached. It then compares what the
 * listener saw, what the database holds and how many GET requests reached the server.
 */
package app.remote

import app.home.loader.DownloadRequest
import app.home.loader.StringRepository
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import xh.StringsRepository

/** A remote text (Parrot content) from the content service: fetched once, then read from the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class RemoteDataSourceTest {

    @Test
    fun remoteTextIsFetchedOnceAndThenReadFromTheDatabase() {
        val server = AppServer.start()
        try {
            // The content service's answer for the texts it holds (authored on the server).
            val put = URL(server.url() + "content_service/get_contents").openConnection() as HttpURLConnection
            // The answer is registered by POSTing it under the same path the app later reads with
            // GET, and the final count filters on GET, so this setup request is not counted.
            put.requestMethod = "POST"
            put.doOutput = true
            put.outputStream.use {
                it.write("""{"meta":{"code":200},"data":{"latest_update_unix":7,"updates":{"plan_title":{"content":"Your plan","language":"en","state":1}}}}""".toByteArray())
            }
            // A 200 here confirms the server holds the answer before any load runs.
            assertEquals(200, put.responseCode)

            val shown = ArrayList<String>()
            // The listener is added before the loads, so both deliveries are recorded.
            StringRepository.addListener("plan_title") { _, text -> shown.add(text.content) }
            // Both loads run in one blocking IO block, one after the other, so the second starts
            // only after the first has returned.
            runBlocking(Dispatchers.IO) {
                StringRepository.loadContent("plan_title", DownloadRequest.English)
                StringRepository.loadContent("plan_title", DownloadRequest.English)
            }
            assertEquals(listOf("Your plan", "Your plan"), shown)
            assertEquals("Your plan", runBlocking(Dispatchers.IO) { StringsRepository.getContentString("plan_title", DownloadRequest.English) }?.content)
            // The second text came from the database: the service was asked once.
            assertEquals(1, server.requests().count { it.method == "GET" && it.path.startsWith("content_service/get_contents") })
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop()
        }
    }
}
