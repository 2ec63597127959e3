// Library names: Compose's draw scope (androidx.compose.ui.graphics.drawscope) under the short names that
// compiled-form code uses: d_2 DrawScope (its drawing calls with default masks are DrawScope.Companion
// extensions, its renamed members DrawScope extensions: `import i1.*`), DrawStyle, g_2.a Fill,
// h_2 Stroke, b_2 CanvasDrawScope (b_2() its constructor). Colours, offsets and sizes come packed in Longs.
package i1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

typealias d_2 = DrawScope
typealias h_2 = Stroke
typealias b_2 = CanvasDrawScope

/** Stroke(width, miter, cap, join) in compiled form: mask bits 1, 2, 3 leave miter, cap and join at their defaults. */
fun h_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
    width,
    if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    if (mask and 4 != 0) Stroke.DefaultCap else cap(cap),
    if (mask and 8 != 0) Stroke.DefaultJoin else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
)

object g_2 {
    @JvmField val a: DrawStyle = Fill
}

/** StrokeCap of its index: 0 Butt, 1 Round, 2 Square. */
private fun cap(index: Int) = when (index) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }

private fun color(value: Long) = Color(value.toULong())
private fun offset(value: Long) = Offset(Float.fromBits((value ushr 32).toInt()), Float.fromBits(value.toInt()))
private fun size(value: Long) = Size(Float.fromBits((value ushr 32).toInt()), Float.fromBits(value.toInt()))
private fun packed(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** drawLine(color, start, end, strokeWidth, cap, pathEffect): mask bits 3, 4, 5 leave width, cap and effect at their defaults. */
fun DrawScope.Companion.f0(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) =
    scope.drawLine(
        color(color), offset(start), offset(end),
        if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth,
        if (mask and 16 != 0) Stroke.DefaultCap else cap(cap),
        if (mask and 32 != 0) null else pathEffect,
    )

/** drawLine(brush, start, end, strokeWidth, alpha): mask bit 3 leaves the width, bit 6 the alpha at their defaults. */
fun DrawScope.Companion.b0(scope: DrawScope, brush: Brush, start: Long, end: Long, strokeWidth: Float, alpha: Float, mask: Int) =
    scope.drawLine(
        brush, offset(start), offset(end), if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth,
        alpha = if (mask and 64 != 0) 1f else alpha,
    )

/** drawCircle(color, radius, center, style): mask bit 4 leaves the style at Fill. */
fun DrawScope.Companion.B0(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    scope.drawCircle(color(color), radius, offset(center), style = if (mask and 16 != 0 || style == null) Fill else style)

/** drawPath(path, brush, alpha, style): mask bit 2 leaves the alpha, bit 3 the style at their defaults. */
fun DrawScope.Companion.h0(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, brush, if (mask and 4 != 0) 1f else alpha, if (mask and 8 != 0 || style == null) Fill else style)

/**
 * drawRect(color, topLeft, size, alpha): mask bit 1 leaves topLeft at zero, bit 2 the size at the rest of the scope, bit 3
 * the alpha at 1; with bit 6 unset the call gave a blend mode, which the compiled form drops: its callers (the cached
 * bitmaps of SharedUtils.drawToBitmap and foundation's border) give BlendMode.Clear, clearing the bitmap before drawing.
 */
fun DrawScope.Companion.u(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, mask: Int) {
    val origin = if (mask and 2 != 0) Offset.Zero else offset(topLeft)
    scope.drawRect(
        color(color), origin,
        if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else size(size),
        if (mask and 8 != 0) 1f else alpha,
        blendMode = if (mask and 64 != 0) DrawScope.DefaultBlendMode else androidx.compose.ui.graphics.BlendMode.Clear,
    )
}

/** size, packed. */
fun DrawScope.d(): Long = packed(size.width, size.height)

/** center, packed. */
fun DrawScope.r0(): Long = packed(center.x, center.y)

fun DrawScope.g0(): DrawContext = drawContext

/** DrawContext's canvas. */
fun DrawContext.j(): androidx.compose.ui.graphics.Canvas = canvas

/** A dp value in pixels. */
fun DrawScope.e0(dp: Float): Float = dp * density

fun DrawScope.k0(path: Path, color: Long, style: DrawStyle) = drawPath(path, color(color), style = style)

/** drawContent. */
fun ContentDrawScope.b() = drawContent()
