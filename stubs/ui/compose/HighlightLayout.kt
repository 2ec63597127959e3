// Stands in for foundation's internal inline-content measure policy (BasicText's InlineChildren) that
// ui.compose.TextHighlightHelper lays each highlight's content out with: every child measured with the given
// constraints and placed at the top-left of a box of the largest size the constraints allow.
package ui.compose

import androidx.compose.ui.layout.MeasurePolicy

object HighlightLayout {
    @JvmField
    val policy = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        layout(constraints.maxWidth, constraints.maxHeight) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
