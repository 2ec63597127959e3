package measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * The measure policy of com.bumptech.glide.ComposeParcelUtils.MeasuredContainer: measures the content at its full height,
 * hands that height to [onMeasured], and takes that height when [expanded], none otherwise (the container clips).
 */
class MeasuredContainerPolicy(private val onMeasured: (Int) -> Unit, private val expanded: Boolean) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)) }
        val width = placeables.maxOfOrNull { it.width }?.coerceIn(constraints.minWidth, constraints.maxWidth) ?: constraints.minWidth
        val fullHeight = placeables.maxOfOrNull { it.height } ?: 0
        onMeasured(fullHeight)
        val height = if (expanded) fullHeight.coerceIn(constraints.minHeight, constraints.maxHeight) else constraints.minHeight
        return layout(width, height) { placeables.forEach { it.place(0, 0) } }
    }
}
