package app.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.plan.model.PlanDetail

/**
 * The guide plan page's curve item (app.guide.GuideActionHandler kind 1, "PlanCurve", [kind] 5): a curve falling from
 * the start to the goal, drawn up to the fraction that [state] holds (a Float, 1 when it holds none) so that the page
 * can animate it.
 */
fun CurveContent(kind: Int, plan: PlanDetail, state: MutableState<*>): @Composable LazyItemScope.() -> Unit = {
    val fraction = ((state.value as? Number)?.toFloat() ?: 1f).coerceIn(0f, 1f)
    Canvas(Modifier.fillMaxWidth().height(160.dp).padding(horizontal = 24.dp, vertical = 16.dp)) {
        val path = Path()
        val steps = 32
        for (i in 0..(steps * fraction).toInt()) {
            val x = i / steps.toFloat()
            // An ease-out fall from the top left to the bottom right.
            val y = 1f - (1f - x) * (1f - x)
            val point = Offset(x * size.width, y * size.height)
            if (i == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
        }
        drawPath(path, Color(0xFFF0003A), style = Stroke(width = 3.dp.toPx()))
    }
}
