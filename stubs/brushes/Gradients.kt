// Library names: compose-ui's Brush.verticalGradient(colorStops) under brushes.Gradients.vertical.
package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object Gradients {
    @JvmStatic fun vertical(stops: Array<Pair<Float, Color>>): Brush = Brush.verticalGradient(*stops)
}
