// Library name: layouts.InsetModifiers.navigationBarsPadding is foundation's Modifier.navigationBarsPadding (NpsScreens).
package layouts

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

object InsetModifiers {
    @JvmStatic
    fun navigationBarsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
