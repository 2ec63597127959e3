// Library name: Compose's vertical gradient brush (Brush.verticalGradient) under the name that
// app.guide3.BoxContentBuilder imports from app.brush (its bottom fade over the list).
package app.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object Brushes {
    @JvmStatic fun gradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)
}
