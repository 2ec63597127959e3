// Library names: Compose colours under the name graphics.ColorValue that ui.dialog.RatingDialogUi reads: the unselected
// row's background (white, packed) and content colour (black), and Color.copy(alpha).
package graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    @JvmField val defaultBackground: Long = Color.White.value.toLong()
    val defaultContent: Color = Color.Black

    @JvmStatic fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
