package life.enerjoy.justfit.main

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application's activity tracker: the crash log records the app coming to the foreground and each page that comes into view. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class PageViewLogTest {
    @After
    fun close() = AppDriver.finishAll()

    /** Crashlytics' log of the open session (its userlog file). */
    private fun crashLog(): String = RuntimeEnvironment.getApplication().filesDir.walk().filter { it.isFile && it.name == "userlog" }
        .joinToString("\n") { String(it.readBytes(), Charsets.ISO_8859_1) }

    @Test
    fun foregroundAndShownPagesAreLogged() {
        AppDriver.start()
        for (i in 0 until 60) {
            if (crashLog().contains("page viewed: MyPlan2Tab")) break
            Thread.sleep(50)
            AppDriver.idle(50)
        }
        val log = crashLog()
        assertTrue(log, log.contains("isAppForeground changed: true"))
        // the main page and its first tab
        assertTrue(log, log.contains("page viewed: Main") && log.contains("page viewed: MyPlan2Tab"))
    }
}
