/*
 * Draws a circular progress indicator: first a full track ring, then a partial ring on top of it
 * whose sweep follows the clamped progress.
 */
package app.boost.recipe

import app.range.MathUtils
import androidx.compose.ui.graphics.drawscope.DrawScope
import drawing.StrokeSpec
import androidx.compose.ui.geometry.Size
import geometry.dimension

class ProgressRingDrawer(
    val strokeWidth: Float, val trackColor: Long, val progress: Float, val progressColor: Long,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
                val side = Size.dimension(size())
                val half = toPx(strokeWidth) / 2f
                val topLeft = packFloats(half, half)
                // The box is inset half a stroke on each side. With side = 100 and an 8px stroke,
                // topLeft is (4, 4) and the box is 92 by 92.
                val arcSize = packFloats(side - toPx(strokeWidth), side - toPx(strokeWidth))

                // Track (full circle)
                drawArc(
                    trackColor, 0f, 360f, topLeft, arcSize,
                    StrokeSpec(toPx(strokeWidth), 0f, 0, 0, 30)
                )

                // Progress (counterclockwise, from top)
                val sweepAngle = -MathUtils.clamp(progress, 0f, 1f) * 360f
                // Drawn after the track so it lies on top. Progress 0.25 gives a sweep of -90,
                // values above 1 clamp to -360, and values below 0 give no sweep.
                drawArc(
                    progressColor, 270f, sweepAngle, topLeft, arcSize,
                    StrokeSpec(toPx(strokeWidth), 0f, 1, 0, 26)
                )
        }
    }
}

// Packs two floats into one long: x in the high half, y in the low half.
private fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
