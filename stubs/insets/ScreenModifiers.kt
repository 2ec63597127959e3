// Library name: foundation layout's Modifier.systemBarsPadding under insets.ScreenModifiers.withInsets.
package insets

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

object ScreenModifiers {
    @JvmStatic fun withInsets(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
