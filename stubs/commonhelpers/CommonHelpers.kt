// Library names: compose-ui's Modifier.clip(shape) in static form under the name CommonHelpers.clip.
package commonhelpers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object CommonHelpers {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
