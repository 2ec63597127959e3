// Library names: compose-ui draw modifiers under the name that ComposeSlotBlock imports (alpha = Modifier.alpha).
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object DrawModifiers {
    @JvmStatic fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
