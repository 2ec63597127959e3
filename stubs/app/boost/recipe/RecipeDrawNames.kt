// Library names: Compose DrawScope members that the recipe drawers (CornerArcsDrawer, EdgeLineDrawer,
// ProgressRingDrawer) call in compiled form without an import: toPx(dp), canvasScope (the scope itself),
// size() (its size packed as two floats), the draw context's currentSize()/canvas(), and drawArc with the
// colour, top-left and size packed (the arc drawn without its centre).
package app.boost.recipe

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

fun Density.toPx(dp: Float): Float = dp.dp.toPx()

val DrawScope.canvasScope: DrawScope get() = this

fun DrawScope.size(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

fun DrawContext.currentSize(): Size = size

fun DrawContext.canvas(): Canvas = canvas

fun DrawScope.drawArc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle) = drawArc(
    Color(color.toULong()), startAngle, sweepAngle, false,
    Offset(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits((topLeft and 0xffffffffL).toInt())),
    Size(Float.fromBits((size shr 32).toInt()), Float.fromBits((size and 0xffffffffL).toInt())),
    style = style,
)
