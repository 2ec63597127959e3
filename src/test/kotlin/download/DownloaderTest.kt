package download

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

/** A file download (the strings' files, the guide's and the badges' videos) from the app server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloaderTest {
    @Test
    fun aFileIsDownloadedWithItsTagAndNotAgainWhileItIsUnchanged() {
        val server = AppServer.start()
        val dir = ApplicationProvider.getApplicationContext<Application>().filesDir
        try {
            server.putFile("files/strings.json", "one".toByteArray())
            val url = server.url() + "files/strings.json"
            var tag = ""
            runBlocking { DownloadRequest(url, tag) { tag = it }.execute(File(dir, "a/strings.json").path) }
            assertEquals("one", File(dir, "a/strings.json").readText())

            // the tag saved: the file, unchanged on the server, is not sent again
            runBlocking { DownloadRequest(url, tag) { tag = it }.execute(File(dir, "b/strings.json").path) }
            assertFalse(File(dir, "b/strings.json").exists())
            assertEquals(2, server.requests().count { it.path == "files/strings.json" })

            // changed on the server, it comes again under a new tag
            val first = tag
            server.putFile("files/strings.json", "two".toByteArray())
            runBlocking { DownloadRequest(url, tag) { tag = it }.execute(File(dir, "b/strings.json").path) }
            assertEquals("two", File(dir, "b/strings.json").readText())
            assertFalse(first == tag)
        } finally {
            server.stop()
        }
    }
}
