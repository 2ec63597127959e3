// Library name: Compose's Modifier.alpha (androidx.compose.ui.draw) under the short name Fd.e_2.f(modifier, alpha).
package Fd

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object e_2 {
    @JvmStatic fun f(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
