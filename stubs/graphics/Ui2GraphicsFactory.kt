// Library names: Compose Color constructors (packed as Long) and RectangleShape as graphics.GraphicsFactory.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object GraphicsFactory {
    @JvmField val rectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
    @JvmStatic fun rgb(red: Int, green: Int, blue: Int): Long = Color(red, green, blue).value.toLong()
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
