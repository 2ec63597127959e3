// Library names: Compose's Color(argb) in compiled form (the packed colour as a Long), RectangleShape, and the
// packed black and white, under the names graphics.GraphicsHelpers, Palette and ColorTint (= ColorFilter.tint).
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object GraphicsHelpers {
    /** Color(argb) packed: ColorKt.Color(long) in compiled form. */
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()
    @JvmField val rectangleShape: Shape = RectangleShape
}

object Palette {
    @JvmField val black: Long = Color.Black.value.toLong()
    @JvmField val white: Long = Color.White.value.toLong()
}

/** ColorFilter.tint in compiled argument order (blend mode value, packed colour). */
fun ColorTint(blendMode: Int, color: Long): ColorFilter = TintFilter(blendMode, color)
