// Library names: Compose Color (androidx.compose.ui.graphics) under the app.graphics names that
// app.ui2.ComposeUtils uses; a colour is its packed value as a Long (see graphics.ColorValues).
package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorMath {
    @JvmField val RECTANGLE: Shape = RectangleShape
    /** Color(argb) packed. */
    @JvmStatic fun argb(argb: Long): Long = Color(argb).value.toLong()
}

object ColorValue {
    @JvmField val WHITE: Long = Color.White.value.toLong()
    @JvmField val BLACK: Long = Color.Black.value.toLong()
    @JvmField val UNSPECIFIED: Long = Color.Unspecified.value.toLong()
    /** Color.copy(alpha = alpha) of a packed colour. */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
