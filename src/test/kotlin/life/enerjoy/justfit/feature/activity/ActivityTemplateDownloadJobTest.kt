package life.enerjoy.justfit.feature.activity

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.preferences.SharedPrefs
import download.Downloader
import download.Failure
import java.io.File
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import server.AppServer

/**
 * The start's download of the server's activity template (a start of its own: the template is downloaded once a
 * process): a template that could not be written to the device keeps the tag of the one before, so that the next
 * download asks for it in full and not as unchanged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ActivityTemplateDownloadJobTest {
    private val pages = LoginPages(AppServer.start())

    @After
    fun stop() = pages.stop()

    @Test
    fun aTemplateThatCouldNotBeWrittenKeepsTheOldTag() {
        pages.server.putFile("config/ActivityTemplate", """{"activity_switch":false}""".toByteArray())
        // a folder stands where the file goes: the copy to disk fails once the answer's headers have come
        File(ApplicationProvider.getApplicationContext<Context>().filesDir, "config/ActivityTemplate").mkdirs()
        ShadowChoreographer.setPaused(true) // the start's spinners animate without end
        pages.start("")
        val url = pages.server.url() + "config/ActivityTemplate"
        pages.waitFor { Downloader.downloadState.value.let { it is Pair<*, *> && it.first == url && it.second is Failure } }
        assertTrue(pages.server.requests().any { it.path == "config/ActivityTemplate" })
        assertEquals("", SharedPrefs["ActivityTemplate"].getString("eTag", ""))
    }
}
