// Library name: Compose graphics' Brush.verticalGradient(colour stops) under the name app.boost.recipe.LazyItemContent2 imports.
package gradients

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object Brushes {
    @JvmStatic fun verticalGradient(colorStops: Array<Pair<Float, Color>>): Brush = Brush.verticalGradient(*colorStops)
}
