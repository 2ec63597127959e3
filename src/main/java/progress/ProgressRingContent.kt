package progress

import M0.callComposable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The body of app.core.AppUtils.ProgressRing (in its BoxWithConstraints): the track ring, the progress arc
 * from the top clockwise (progress 0..1), a marker on the ring at each milestone (filled in the progress
 * colour once current reaches it), the start icon at the top and the end icon in the middle. Sizes are dp;
 * ringWidth is the room the ring keeps for the larger of marker and stroke; highlighted draws the arc wider.
 */
class ProgressRingContent(
    @JvmField val density: Density,
    @JvmField val markerSize: Float,
    @JvmField val ringWidth: Float,
    @JvmField val milestones: List<Int>,
    @JvmField val total: Int,
    @JvmField val trackColor: Long,
    @JvmField val progress: Float,
    @JvmField val progressColor: Long,
    @JvmField val highlighted: Boolean,
    @JvmField val strokeWidth: Float,
    @JvmField val current: Int,
    @JvmField val startIconRes: Int,
    @JvmField val endIconRes: Int,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) = composer.callComposable {
        val track = Color(trackColor.toULong())
        val filled = Color(progressColor.toULong())
        val ringPx = with(density) { ringWidth.dp.toPx() }
        val strokePx = with(density) { (if (highlighted) strokeWidth * 1.5f else strokeWidth).dp.toPx() }
        val markerPx = with(density) { markerSize.dp.toPx() }
        Canvas(Modifier.fillMaxSize()) {
            val diameter = min(size.width, size.height) - ringPx
            val radius = diameter / 2
            val topLeft = Offset((size.width - diameter) / 2, (size.height - diameter) / 2)
            drawArc(track, -90f, 360f, false, topLeft, Size(diameter, diameter), style = Stroke(strokePx))
            drawArc(filled, -90f, 360f * progress, false, topLeft, Size(diameter, diameter), style = Stroke(strokePx, cap = StrokeCap.Round))
            if (total > 0) {
                for (milestone in milestones) {
                    val angle = Math.toRadians(-90.0 + 360.0 * milestone / total)
                    val at = Offset(center.x + radius * cos(angle).toFloat(), center.y + radius * sin(angle).toFloat())
                    drawCircle(if (current >= milestone) filled else track, markerPx / 2, at)
                }
            }
        }
        Image(painterResource(startIconRes), null, with(scope) { Modifier.align(Alignment.TopCenter).size(markerSize.dp) })
        Image(painterResource(endIconRes), null, with(scope) { Modifier.align(Alignment.Center).size((markerSize * 2).dp) })
    }
}
