// Library names: compose-ui-text's background text measurement as app.task.BackgroundTask kind 3 compiled it:
// TextLayoutBuilder.build
// = resolveDefaults(style, direction).
package style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

object TextLayoutBuilder {
    @JvmStatic
    fun build(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)
}
