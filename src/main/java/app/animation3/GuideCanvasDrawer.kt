/*
 * Draws a progress bar across the canvas at half its height: a full-width background stroke, then
 * a progress-coloured stroke over it, both size thick with round caps. The end of the filled
 * stroke comes from the progress animatable, so the bar redraws as the animatable moves.
 */
package app.animation3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import j0.e
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class GuideCanvasDrawer(
    private val style: GuideFloatingStyle,
    private val size: Float,
    private val progress: Animatable<Float, AnimationVector1D>,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // The line ends sit size/2 in from each edge because a round cap reaches half the stroke
        // width past its end point, so the caps stay on the canvas.
        drawScope.drawLine(
            style.progressBackgroundColor,
            Offset(
                size / 2f,
                drawScope.size.height / 2f
            ),
            Offset(
                drawScope.size.width - size / 2f,
                drawScope.size.height / 2f
            ),
            size,
            StrokeCap.Round
        )

        // 进度终点：进度值映射到两端各留出 size 后的长度上
        val filledWidth =
            (progress.e() as Number).toFloat() * (drawScope.size.width - size * 2f) +
                    size

        // Example: width 200, size 10, progress 0.5 gives an end of 0.5 * 180 + 10 = 100. Progress
        // 0 ends at 10 and progress 1 ends at 190, both inside the background's 5..195 span.
        drawScope.drawLine(
            style.progressColor,
            Offset(
                size / 2f,
                drawScope.size.height / 2f
            ),
            Offset(filledWidth, drawScope.size.height / 2f),
            size,
            StrokeCap.Round
        )
    }
}
