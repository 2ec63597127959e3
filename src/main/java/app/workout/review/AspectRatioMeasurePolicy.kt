/*
 * Measures a three-child column. measurables[0] is measured against the maxWidth value, and
 * measurables[2] gets a fixed box derived from the padding fields. measurables[1] gets a 375:350
 * box sized from the height that is left over. The list must hold at least three measurables in
 * that order. The placeables and the computed offsets go to ColumnPlacementLambda inside a
 * maxWidth by maxHeight layout.
 */
package app.workout.review

import w1.*
import V1.*
import kotlin.math.max

class AspectRatioMeasurePolicy(
    private val horizontalPaddingDp: Float,
    private val verticalPaddingDp: Float,
    private val spacingDp: Float,
    private val startPaddingDp: Float,
    private val minWidthPx: Int,
    private val endPaddingPx: Int
) : androidx.compose.ui.layout.MeasurePolicy {

    override fun androidx.compose.ui.layout.MeasureScope.measure(measurables: List<androidx.compose.ui.layout.Measurable>, constraints: androidx.compose.ui.unit.Constraints) = e(this, measurables, constraints.packed)

    fun e(
        measure: androidx.compose.ui.layout.MeasureScope,
        measurables: List<androidx.compose.ui.layout.Measurable>,
        constraints: Long
    ): androidx.compose.ui.layout.MeasureResult {
        val maxWidth = androidx.compose.ui.unit.Constraints.h(constraints)
        val maxHeight = androidx.compose.ui.unit.Constraints.g(constraints)
        val topContentMeasurable = measurables[0]
        if (maxWidth < 0) {
            V1.i_2.a("width must be >= 0")
        }
        val topContentPlaceable = topContentMeasurable.A(V1.b_2.h(maxWidth, maxWidth, 0, Integer.MAX_VALUE))
        val horizontalPadding = measure.q0(horizontalPaddingDp) * 2
        var availableWidth = maxWidth - horizontalPadding
        if (availableWidth < 0) availableWidth = 0
        val stepMeasurable = measurables[2]
        val stepHeight = measure.q0(verticalPaddingDp)
        if (!(availableWidth >= 0 && stepHeight >= 0)) {
            V1.i_2.a("width and height must be >= 0")
        }
        val stepPlaceable = stepMeasurable.A(
            V1.b_2.h(availableWidth, availableWidth, stepHeight, stepHeight)
        )
        val iconPlaceable = max(measure.q0(spacingDp), minWidthPx)
        // Space at the end is reserved first: the larger of the two end paddings plus
        // stepPlaceable.b, clamped at 0. bottom also becomes the y of the step child.
        var bottom = maxHeight - max(measure.q0(startPaddingDp), endPaddingPx) - stepPlaceable.b
        if (bottom < 0) bottom = 0
        var top = bottom
        top -= topContentPlaceable.b + iconPlaceable
        var bottom2 = top
        if (bottom2 < 0) bottom2 = 0
        // Example: bottom2 = 700 gives 750. With maxWidth 720, contentWidth is 720, and 720 * 350
        // / 375 = 672.0 goes to Rb.c_2.b.
        val rounded = (bottom2 * 375.0f / 350.0f).toInt()
        val contentWidth = minOf(maxWidth, rounded)
        val wantedHeight = Rb.c_2.b(contentWidth * 350.0f / 375.0f)
        val contentMeasurable = measurables[1]
        if (!(wantedHeight >= 0 && contentWidth >= 0)) {
            V1.i_2.a("width and height must be >= 0")
        }
        val contentPlaceable = contentMeasurable.A(
            V1.b_2.h(contentWidth, contentWidth, wantedHeight, wantedHeight)
        )
        // The leftover bottom2 - contentPlaceable.b is split 50/135 above the ratio child; e.g. a
        // leftover of 270 adds 100.0 through Rb.c_2.b.
        val w = topContentPlaceable.b + iconPlaceable + Rb.c_2.b((bottom2 - contentPlaceable.b) * 50.0f / 135.0f)
        return w1.p0(
            measure,
            maxWidth,
            maxHeight,
            ColumnPlacementLambda(topContentPlaceable, iconPlaceable, contentPlaceable, maxWidth, w, stepPlaceable, bottom)
        )
    }
}
