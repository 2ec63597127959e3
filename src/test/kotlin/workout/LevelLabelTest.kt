/*
 * Checks getLevelLabel: "Beginner" and "Advanced" become localized string resources, and any other
 * text comes back unchanged.
 */
package workout

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.mainthread.MainThreadHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The level label that a boost path's plan card and detail page show (PathConfig.levelLabel). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LevelLabelTest {
    @Test
    fun knownLevelsAreLocalizedAndOthersKeptAsGiven() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The application is registered as main context before any label lookup.
        MainThreadHelper.setMainContext(context)
        assertEquals(context.getString(0x7f130182), getLevelLabel("Beginner"))
        assertEquals(context.getString(0x7f130184), getLevelLabel("Advanced"))
        // Matching is case-sensitive, so lowercase "beginner" is returned as given.
        assertEquals("beginner", getLevelLabel("beginner"))
    }
}
