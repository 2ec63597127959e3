package app.style

import android.app.Application
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColorPaletteTest {

    @Test
    fun configColourParsesAndFallsBackToUnspecified() {
        // A config colour string gives its colour; one that doesn't parse (the guarded run in
        // com.bumptech.glide.c_2.G gives null) or none at all gives Color.Unspecified.
        assertEquals(Color(0xFFF0003A), ColorPalette.colorOf("#F0003A"))
        assertEquals(Color.Unspecified, ColorPalette.colorOf("not a colour"))
        assertEquals(Color.Unspecified, ColorPalette.colorOf(null))
    }
}
