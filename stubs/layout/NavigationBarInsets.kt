// Stands in for foundation-layout's internal WindowInsetsHolder as WorkoutComposables' detail list reads it
// (HorizontalArrangement.currentInsets(composer).navigationBars.getInsets().bottom): the navigation bars' insets of the
// composition, in px, as androidx.core Insets.
package layout

import M0.callComposable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

class BarInsets(private val insets: androidx.core.graphics.Insets) {
    fun getInsets(): androidx.core.graphics.Insets = insets
}

class SystemBarInsets(val navigationBars: BarInsets)

object HorizontalArrangement {
    fun currentInsets(composer: Composer): SystemBarInsets = composer.callComposable {
        val density = LocalDensity.current
        val direction = LocalLayoutDirection.current
        val bars = WindowInsets.navigationBars
        SystemBarInsets(BarInsets(androidx.core.graphics.Insets.of(
            bars.getLeft(density, direction), bars.getTop(density), bars.getRight(density, direction), bars.getBottom(density),
        )))
    }
}
