/*
 * Derives one centred square from the canvas and stroke and passes it twice to the draw scope:
 * first to o with color, −90 and 360, then to d0 with a brush made from colors and a sweep of
 * sweepFraction × 360. The square's side is twice the radius, which is Size.c of d() less
 * stroke.a, halved.
 */
package app.guide2
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Size

import f1.*
import i1.*

class SpinnerArcDraw(
    @JvmField val stroke: Stroke,
    @JvmField val color: Long,
    @JvmField val colors: List<*>,
    @JvmField val sweepFraction: Float,
) : Function1<DrawScope, Unit> {
    override operator fun invoke(drawScope: DrawScope) {
        val radius = (Size.c(drawScope.d()) - stroke.a) / 2f
        val canvasSize = drawScope.d()
        val centerX = Float.fromBits((canvasSize shr 32).toInt()) / 2f
        val centerY = Float.fromBits((canvasSize and 0xffffffffL).toInt()) / 2f

        // Offsets and sizes are two floats packed into one long, x in the high half.
        val topLeft = ((centerX - radius).toRawBits().toLong() shl 32) or
            ((centerY - radius).toRawBits().toLong() and 0xffffffffL)
        val diameter = radius * 2f
        val arcSize = (diameter.toRawBits().toLong() shl 32) or
            (diameter.toRawBits().toLong() and 0xffffffffL)

        drawScope.o(color, -90f, 360f, topLeft, arcSize, stroke)

        val gradientStart = (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or
            (0f.toRawBits().toLong() and 0xffffffffL)
        val gradientEnd = (0f.toRawBits().toLong() shl 32) or
            (0f.toRawBits().toLong() and 0xffffffffL)
        // sweepFraction 0.25 gives 90; gradientStart packs positive infinity as x with y 0, and
        // gradientEnd packs (0, 0).
        val sweep = sweepFraction * 360f
        drawScope.d0(
            graphics.A_2(colors, null, gradientStart, gradientEnd),
            sweep,
            topLeft,
            arcSize,
            stroke,
        )
    }
}
