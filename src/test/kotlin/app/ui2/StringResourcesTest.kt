/*
 * Checks StringResources from four sides: formatted lookups inside a composition, lookups by
 * resource name with a fallback, wrapping a context in the app's locale, and UiHelpers.offsetRect
 * unpacking two packed float pairs. Each composed or formatted string is compared with what
 * Android's own getString gives for the same id and argument.
 */
package app.ui2

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.test.core.app.ApplicationProvider
import app.style.AppTextStyles
import app.ui.helpers.UiHelpers
import life.enerjoy.justfit.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringResourcesTest {
    /** The application's context, as JustFitApplication.attachBaseContext sets it (this test's Application is a plain one). */
    @Before
    fun setContext() {
        app.mainthread.MainThreadHelper.context = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    }


    @Test
    fun composedScreenReadsFormattedStringsAndDrawsInTheAppStyle() {
        // A real ComponentActivity gives setContent a host to compose into.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var shown = ""
        activity.setContent {
            // The composer is passed in explicitly, so the formatted lookup runs as composable
            // code.
            shown = StringResources.stringResourceWithArgs(R.string.achievement_2, arrayOf("7"), currentComposer)
            Text(shown, style = AppTextStyles.body)
        }
        // Composition is posted to the main looper; without idling it, shown would still be empty
        // when the assertions run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(StringResources.format(R.string.achievement_2, "7"), shown)
        // Matching Activity.getString proves that the composed path and the plain format path
        // agree with the platform's formatting.
        assertEquals(activity.getString(R.string.achievement_2, "7"), shown)
    }

    @Test
    fun lookupByNameFallsBackWhenTheAppHasNoSuchString() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // A name that exists resolves to the real string, and the fallback is ignored.
        assertEquals(context.getString(R.string.plan_day), StringResources.getString("plan_day", "fallback"))
        assertEquals("Run", StringResources.getSportName("no_such_sport_key", "Run"))
        // A null key takes the fallback the same way an unknown key does.
        assertEquals("Run", StringResources.getSportName(null, "Run"))
    }

    @Test
    fun wrappedContextTakesTheAppLocale() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val wrapped = StringResources.wrapContext(context)
        // The wrapped context's first locale must equal the locale StringResources reports as
        // current.
        assertEquals(StringResources.currentLocale(), wrapped.resources.configuration.locales[0])
    }

    @Test
    fun offsetRectUnpacksOffsetAndSize() {
        // Packs a's float bits into the high 32 bits and b's into the low 32. The mask stops a
        // negative b (such as -4f, whose sign bit is set) from sign-extending over a's half.
        fun pack(a: Float, b: Float) = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)
        // Offset (10, -4) plus size (30, 8) gives right 10+30=40 and bottom -4+8=4.
        val rect = UiHelpers.offsetRect(pack(10f, -4f), pack(30f, 8f))
        assertEquals(10f, rect.left)
        assertEquals(-4f, rect.top)
        assertEquals(40f, rect.right)
        assertEquals(4f, rect.bottom)
    }
}
