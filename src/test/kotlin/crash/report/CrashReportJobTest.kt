package crash.report

import core.AppCore
import java.io.File
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A crash in the running app (an uncaught exception, which the application hands to its CrashHandler) is kept for the
 * next start: the attachment for the crash listener that the start registers (ErrorAttachment/topic.json with the
 * device's ids) and the crash's message and time, which the next start reports as App_Crash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class CrashReportJobTest {
    @After
    fun finish() = AppDriver.finishAll()

    @Test
    fun aCrashIsKeptForTheNextStart() {
        val activity = AppDriver.start()
        val crash = IllegalStateException("boom")

        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        val attachment = JSONObject(File(activity.getExternalFilesDir("ErrorAttachment"), "topic.json").readText())
        assertEquals(AppCore.getSessionId() ?: "", attachment.getString("client_device_id"))
        val kept = CrashHandler.gson.fromJson(CrashHandler.crashPrefs.getString("crashInfo", ""), CrashInfo::class.java)
        assertEquals("boom", kept.message)
    }
}
