@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Library names: Compose's DrawScope (androidx.compose.ui.graphics.drawscope) under the name drawing.DrawScope,
// and its drawLine/drawCircle in compiled $default form, called on the name (`import drawing.drawLine`,
// `import drawing.drawCircleDefault`): the scope first, colours and offsets packed, then the default mask.
// drawLine's mask bit 4 leaves the cap out (Butt); drawCircle's bit 4 leaves the style out (Fill).
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope

private fun capOf(cap: Int): StrokeCap = when (cap) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}

fun androidx.compose.ui.graphics.drawscope.DrawScope.Companion.drawLine(
    scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int
) = scope.drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth,
    if (mask and 16 != 0) StrokeCap.Butt else capOf(cap), pathEffect)

fun androidx.compose.ui.graphics.drawscope.DrawScope.Companion.drawCircleDefault(
    scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int
) = scope.drawCircle(Color(color.toULong()), radius, Offset(center),
    style = if (mask and 16 != 0 || style == null) Fill else style)

fun androidx.compose.ui.graphics.drawscope.DrawScope.Companion.drawCircleDefault(
    scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Color, radius: Float, center: Long, style: DrawStyle?, mask: Int
) = drawCircleDefault(scope, color.value.toLong(), radius, center, style, mask)
