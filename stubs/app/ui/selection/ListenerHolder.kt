// Stand-in for Compose foundation's private DefaultTextSelectionColors (the default of LocalTextSelectionColors) under the name
// analytics.ServiceFactory kind 10 reads it by (the composition local's default, as kind 9 is the cursor brush's): see stubs/README.md.
package app.ui.selection

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

object ListenerHolder {
    /** Foundation's default selection colours: the handle blue, the selected text's background the same blue at 40%. */
    @JvmField
    val defaultValue = TextSelectionColors(handleColor = Color(0xFF4286F4), backgroundColor = Color(0xFF4286F4).copy(alpha = 0.4f))
}
