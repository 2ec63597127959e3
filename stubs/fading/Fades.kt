// Library names: compose-ui's Modifier.alpha under fading.Fades.alpha(modifier, alpha).
package fading

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object Fades {
    @JvmStatic fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
