// Library names: foundation's vertical scroll (androidx.compose.foundation) as effects' importers call it:
// rememberEffect remembers a ScrollState with the caller's composer, applyEffect scrolls the modifier with it.
package effects

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierEffects {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun rememberEffect(composer: Composer): ScrollState {
        val block: @Composable () -> ScrollState = { rememberScrollState() }
        return (block as (Composer, Int) -> ScrollState).invoke(composer, 0)
    }

    @JvmStatic fun applyEffect(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
