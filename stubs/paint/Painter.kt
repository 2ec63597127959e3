// Library name: Compose's Painter (androidx.compose.ui.graphics.painter.Painter) in the form the app's painter overrides
// (painter.DrawablePainter): setAlpha/setColorFilter/setLayoutDirection are applyAlpha/applyColorFilter/applyLayoutDirection,
// each applied by the painter itself.
package paint

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.LayoutDirection

abstract class Painter : androidx.compose.ui.graphics.painter.Painter() {
    abstract fun setAlpha(alpha: Float)

    abstract fun setColorFilter(colorFilter: ColorFilter?)

    abstract fun setLayoutDirection(layoutDirection: LayoutDirection)

    override fun applyAlpha(alpha: Float): Boolean {
        setAlpha(alpha)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        setColorFilter(colorFilter)
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        setLayoutDirection(layoutDirection)
        return true
    }
}
