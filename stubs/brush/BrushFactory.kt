// Library name: Compose's Brush.linearGradient(colors) under brush.BrushFactory.fromColors.
package brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object BrushFactory {
    @JvmStatic fun fromColors(colors: List<Color>): Brush = Brush.linearGradient(colors)
}
