// Library name: Compose's TextDecoration values under style.TextDecorations.
package style

import androidx.compose.ui.text.style.TextDecoration

object TextDecorations {
    @JvmField val underline: TextDecoration = TextDecoration.Underline
    @JvmField val none: TextDecoration = TextDecoration.None
}
