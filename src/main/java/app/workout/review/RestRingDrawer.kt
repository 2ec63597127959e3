/*
 * Draws a progress ring sized to the drawing area's smaller side: a faint track circle plus an arc
 * sweeping clockwise from twelve o'clock by staticFiles of a full turn. When setSurface is true
 * the track and arc are fully transparent and an even-odd fill in strokeArcColor is drawn instead,
 * leaving a central hole that shrinks as fillProgress grows.
 */
package app.workout.review

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class RestRingDrawer(
    private val widthDp: Float,
    private val setSurface: Boolean,
    private val strokeArcColor: Color,
    private val staticFiles: Float,
    private val fillProgress: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val strokeWidthPx = with(scope) {
            widthDp.dp.toPx()
        }
        // The stroke is eight times widthDp in pixels: 2 dp at density 2 gives 4 px and a 32 px
        // stroke.
        val systemArrowWidth = strokeWidthPx * 8f
        // Halving the side minus one stroke puts the stroke's outer edge on the bounds: a 200 px
        // side gives radius 84.
        val defaultRadius = (scope.size.minDimension - systemArrowWidth) / 2f
        scope.drawCircle(
            color = Color.Black.copy(alpha = if (setSurface) 0f else 0.087f),
            radius = defaultRadius,
            style = Stroke(width = systemArrowWidth)
        )
        val tmpColor = if (setSurface) {
            0f
        } else {
            1f
        }
        val c = strokeArcColor.copy(alpha = tmpColor)
        val sweepAngle = 360f * this.staticFiles
        scope.drawArc(
            color = c,
            startAngle = -90f,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = Offset(systemArrowWidth / 2f, systemArrowWidth / 2f),
            size = Size(defaultRadius * 2f, defaultRadius * 2f),
            style = Stroke(width = systemArrowWidth)
        )
        if (setSurface) {
            val max = kotlin.math.max(
                0f,
                scope.size.minDimension - systemArrowWidth * 2f
            )
            // Hole diameter: with a 200 px side and 32 px stroke the limit is 136, and
            // fillProgress 0.25 gives 102; at 1 it is 0.
            val second = max * (1f - this.fillProgress)
            val path = Path().apply {
                fillType = PathFillType.EvenOdd
            }
            path.addOval(
                Rect(
                    0f, 0f, scope.size.width, scope.size.height
                ),
                Path.Direction.CounterClockwise
            )
            // A hole of 0.01 px or less is skipped, so the whole oval is filled.
            if (second > 0.01f) {
                val center = scope.center
                path.addOval(
                    Rect(
                        center.x - second / 2f,
                        center.y - second / 2f,
                        center.x + second / 2f,
                        center.y + second / 2f
                    ),
                    Path.Direction.CounterClockwise
                )
            }
            scope.drawPath(path, strokeArcColor, style = Fill)
        }
    }
}
