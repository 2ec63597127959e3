// Library names: Compose DrawScope members in compiled form (account's ComposeLambda kind 21, a dashed line across the
// middle): center() and size() packed as two floats (x or width high, y or height low), and the static drawLine$default
// with the colour, packed start/end offsets, stroke width, StrokeCap value and path effect (mask 448: alpha, colour filter
// and blend mode at their defaults). `import drawscope.center` etc.
package drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

fun DrawScope.center(): Long = (center.x.toRawBits().toLong() shl 32) or (center.y.toRawBits().toLong() and 0xffffffffL)

fun DrawScope.size(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

fun androidx.compose.ui.graphics.drawscope.DrawScope.Companion.drawLine(
    scope: DrawScope, color: Color, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int,
) = scope.drawLine(
    color,
    Offset(Float.fromBits((start shr 32).toInt()), Float.fromBits((start and 0xffffffffL).toInt())),
    Offset(Float.fromBits((end shr 32).toInt()), Float.fromBits((end and 0xffffffffL).toInt())),
    strokeWidth,
    when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
    pathEffect,
)
