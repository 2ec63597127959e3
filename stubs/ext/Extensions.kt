// Library names: Compose UI's Rect.roundToIntRect() and Modifier.clip(shape) under ext.Extensions.
package ext

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect

object Extensions {
    fun roundToIntRect(rect: Rect): IntRect = rect.roundToIntRect()
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
