// Library names: foundation's clickable (androidx.compose.foundation) in the argument order that gestures' importers
// pass it: the default mask, the modifier, onClick and whether the click shows a ripple (false: no indication).
package gestures

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

object ClickHelpers {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun clickable(defaults: Int, modifier: Modifier, onClick: Function0<*>, ripple: Boolean): Modifier {
        val click = onClick as () -> Unit
        return if (ripple) modifier.clickable(onClick = click)
        else modifier.clickable(interactionSource = null, indication = null, onClick = click)
    }
}
