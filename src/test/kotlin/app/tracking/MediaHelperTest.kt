/*
 * Checks how MediaHelper.describePainAreas turns a list of pain-area answers into one label. The
 * before-step gives MainThreadHelper a context first, since the lookup runs after it.
 */
package app.tracking

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaHelperTest {
    /** The application's context, as JustFitApplication.attachBaseContext sets it (this test's Application is a plain one). */
    @Before
    fun setContext() {
        app.mainthread.MainThreadHelper.context = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    }

    @Test
    fun painAreasAreNamedByWhichAreasTheAnswersHold() {
        // An empty answer list yields an empty label.
        assertEquals("", MediaHelper.describePainAreas(emptyList()))
        // Answers that hold neither sensitive knees nor a sensitive back also yield an empty
        // label.
        assertEquals("", MediaHelper.describePainAreas(listOf("none", "shoulder")))
        assertEquals("Knee pain", MediaHelper.describePainAreas(listOf("sensitive_knees")))
        // Knees and back together give one combined label rather than two joined names.
        assertEquals("Arthritis", MediaHelper.describePainAreas(listOf("sensitive_knees", "sensitive_back")))
    }
}
