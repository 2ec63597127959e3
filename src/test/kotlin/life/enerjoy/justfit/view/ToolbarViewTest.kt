/*
 * Checks how ToolbarView takes in a 24 px status-bar top inset. Its first child becomes a spacer
 * as tall as the inset, the title row keeps the toolbar's original 100 px, and the toolbar's own
 * height becomes the sum, 124. The second test applies the same insets twice and expects no
 * further growth.
 */
package life.enerjoy.justfit.view

import android.app.Application
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolbarViewTest {

    @Test
    fun fixedHeightToolbarGrowsByTheTopInsetAndKeepsItsTitleRow() {
        val toolbar = ToolbarView(ApplicationProvider.getApplicationContext(), null)
        // The height is fixed rather than WRAP_CONTENT, so the expected 124 is exactly 100 plus
        // the 24 px inset.
        toolbar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0))
            .build()

        toolbar.attachWindowInsets(insets)

        assertEquals(24, toolbar.getChildAt(0).layoutParams.height)
        assertEquals(100, toolbar.titleView.layoutParams.height)
        assertEquals(124, toolbar.layoutParams.height)
    }

    @Test
    fun insetsAppliedAgainAtAReattachDoNotGrowTheToolbar() {
        val toolbar = ToolbarView(ApplicationProvider.getApplicationContext(), null)
        toolbar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0))
            .build()

        toolbar.attachWindowInsets(insets)
        // This second call stands for a reattach. If the inset were added again, the height would
        // read 148 and the title row 124.
        toolbar.attachWindowInsets(insets)

        assertEquals(100, toolbar.titleView.layoutParams.height)
        assertEquals(124, toolbar.layoutParams.height)
    }
}
