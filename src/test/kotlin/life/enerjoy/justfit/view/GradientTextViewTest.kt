/*
 * Checks that GradientTextView reads its orientation and two colours from layout attributes, and
 * that it puts a LinearGradient shader on its paint only after layout and only for an orientation
 * it handles. The layOut helper gives each view text and a fixed 200 by 50 box, so every shader
 * check runs on a view of known size.
 */
package life.enerjoy.justfit.view

import android.graphics.LinearGradient
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GradientTextViewTest {
    /**
     * Both specs are EXACTLY, so the view measures 200 by 50 whatever its text. Layout must run
     * before any shader is expected.
     */
    private fun layOut(view: GradientTextView) {
        view.text = "Gradient"
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 50)
    }

    @Test
    fun readsItsGradientFromTheLayoutAttributesAndShadesTheTextOnLayout() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The values are strings, as a layout file holds them. Robolectric's attribute set parses
        // "3" as an integer and the hex strings as colours.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(life.enerjoy.justfit.R.attr.gradientOrientation, "3")
            .addAttribute(life.enerjoy.justfit.R.attr.gradientStartColor, "#FFFF0000")
            .addAttribute(life.enerjoy.justfit.R.attr.gradientEndColor, "#FF0000FF")
            .build()
        val view = GradientTextView(context, attrs)
        assertEquals(3, view.orientation)
        // 0xFFFF0000 is a Long literal in Kotlin, so toInt() is needed to compare it with the Int
        // colour (opaque red).
        assertEquals(0xFFFF0000.toInt(), view.startColor)
        assertEquals(0xFF0000FF.toInt(), view.endColor)
        // Before layout no shader is set, because the gradient needs a size to span.
        assertNull(view.paint.shader)
        layOut(view)
        assertTrue(view.paint.shader is LinearGradient)

        // An orientation with no branch (2) leaves the text in its flat colour.
        val flat = GradientTextView(context, Robolectric.buildAttributeSet()
            .addAttribute(life.enerjoy.justfit.R.attr.gradientOrientation, "2").build())
        layOut(flat)
        assertNull(flat.paint.shader)
    }
}
