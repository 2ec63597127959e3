// Library names: DrawScope members under compiled short names (`import i1.*`; app.guide2 AnimationLambda): e0(dp: Int) a whole
// dp value in pixels, b the draw context, I(color, topLeft, size, style) drawOval with packed colour, offset and size.
package i1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

fun DrawScope.e0(dp: Int): Float = dp * density

val DrawScope.b: DrawContext get() = drawContext

fun DrawScope.I(color: Long, topLeft: Long, size: Long, style: DrawStyle) = drawOval(
    Color(color.toULong()),
    Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt())),
    Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
    style = style,
)
