// Library name: compose-ui's Modifier.clip(shape) under the name app.pricing.ui.ScreenLambda imports (clipping.Clips.clip).
package clipping

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object Clips {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
