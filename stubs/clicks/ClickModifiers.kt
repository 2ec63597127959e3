// Library names: foundation's clickable (androidx.compose.foundation) in compiled argument order: the
// default mask, the modifier, onClick, enabled. Mask bit 1 means "enabled left out" (true).
package clicks

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

object ClickModifiers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun clickable(defaults: Int, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): Modifier =
        modifier.clickable(enabled = (defaults and 1) != 0 || enabled, onClick = onClick as () -> Unit)

    @JvmStatic fun clickModifier(defaults: Int, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): Modifier =
        clickable(defaults, modifier, onClick, enabled)

    /** clickable with no indication. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun clickableWithoutRipple(defaults: Int, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): Modifier =
        modifier.clickable(interactionSource = null, indication = null,
            enabled = (defaults and 1) != 0 || enabled, onClick = onClick as () -> Unit)

    /** clickable with no indication, under the name noRippleClickable. */
    @JvmStatic fun noRippleClickable(defaults: Int, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): Modifier =
        clickableWithoutRipple(defaults, modifier, onClick, enabled)
}
