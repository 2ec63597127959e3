// Library names: Compose's DrawScope.drawArc and Stroke.width under the short names that compiled-form code uses
// (`import i1.*`): o drawArc in a colour, d0 drawArc with a brush, both from -90° (the top) without the centre;
// Stroke a its width. Colours, offsets and sizes come packed in Longs.
package i1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke

private fun unpackOffset(value: Long) = Offset(Float.fromBits((value ushr 32).toInt()), Float.fromBits(value.toInt()))
private fun unpackSize(value: Long) = Size(Float.fromBits((value ushr 32).toInt()), Float.fromBits(value.toInt()))

/** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, style). */
fun DrawScope.o(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle) =
    drawArc(Color(color.toULong()), startAngle, sweepAngle, false, unpackOffset(topLeft), unpackSize(size), style = style)

/** drawArc(brush, startAngle = -90°, sweepAngle, useCenter = false, topLeft, size, style). */
fun DrawScope.d0(brush: Brush, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle) =
    drawArc(brush, -90f, sweepAngle, false, unpackOffset(topLeft), unpackSize(size), style = style)

/** Stroke.width. */
val Stroke.a: Float get() = width
