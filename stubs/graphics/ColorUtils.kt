// Library names: Compose Color (androidx.compose.ui.graphics) helpers under the name that compiled-form code imports
// from graphics: a colour is its packed value as a Long; rectangleShape is RectangleShape.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object ColorUtils {
    @JvmField val rectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
    @JvmStatic fun fromArgb(argb: Int): Long = packed(Color(argb))
}
