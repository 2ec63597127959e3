// Library name: Modifier.clickable (androidx.compose.foundation) as app.click.ClickHelpers.clickable(modifier, enabled, ripple, onClick);
// with ripple false the click shows no indication.
package app.click

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object ClickHelpers {
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, ripple: Boolean, onClick: () -> Unit): Modifier =
        if (ripple) modifier.clickable(enabled = enabled, onClick = onClick)
        else modifier.clickable(MutableInteractionSource(), null, enabled = enabled, onClick = onClick)
}
