/*
 * Checks MultiHolder in two roles. With an activity, it holds a flag that InsetsPadder sets when a
 * tall bottom inset arrives, and applyWindowStyle clears that flag. With a buffer, it writes
 * JSON-style values whose escaping is read back from the buffer.
 */
package app.window

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiHolderTest {

    /**
     * AppCompatActivity needs an AppCompat theme set before super.onCreate, or creation throws.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Insets with a 40 px top and the given bottom for the system bars.
     */
    private fun bars(bottom: Int) =
        WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 40, 0, bottom)).build()

    @Test
    fun windowStyleRemembersATallBottomInsetUntilItIsAppliedAgain() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val holder = MultiHolder(activity)
        holder.applyWindowStyle()
        val padder = InsetsPadder(0, activity.window, holder)

        // On SDK 35 a bottom inset counts as tall above 72 px; the insets go on unchanged either way.
        val short = bars(30)
        // The same insets object comes back, not a copy.
        assertSame(short, padder.k(activity.window.decorView, short))
        assertFalse(holder.isFlagSet())
        padder.k(activity.window.decorView, bars(120))
        // A 120 px bottom inset is tall, so the flag is set.
        assertTrue(holder.isFlagSet())
        padder.k(activity.window.decorView, short)
        // A later short inset does not clear the flag; it stays set until the style is applied
        // again.
        assertTrue(holder.isFlagSet())

        holder.applyWindowStyle()
        // Applying the window style again clears the remembered flag.
        assertFalse(holder.isFlagSet())
    }

    @Test
    fun quotedStringsEscapeQuotesBackslashesAndControlCharacters() {
        val buffer = Ca.b_2()
        val writer = MultiHolder(buffer)
        writer.writeQuotedString("plain")
        writer.writeChar(',')
        writer.writeQuotedString("say \"hi\"\\\n\u0001")
        writer.writeChar(',')
        writer.writeInt(42)
        assertEquals("\"plain\",\"say \\\"hi\\\"\\\\\\n\\u0001\",42", buffer.toString())
    }
}
