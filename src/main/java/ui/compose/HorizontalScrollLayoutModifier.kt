/*
 * Sizes a child that may be wider than its slot. The layout is clamped to the incoming maximum
 * width while the child keeps its own measured width. Placement goes to a PlacementLambda that
 * receives this policy, with its scroller position, cursor offset, transformed text and layout
 * provider.
 */
package ui.compose

import app.workout.review.LayoutMeasurable
import app.workout.review.MeasurePolicy
import app.workout.review.MeasureResult
import app.workout.review.MeasureScope
import ui.editing.TransformedText
import ui.runtime.PlacementLambda
import ui.unit.ConstraintsUtils

data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: Function0<*>
) : MeasurePolicy {

    override fun measure(scope: MeasureScope, measurable: LayoutMeasurable, constraints: Long): MeasureResult {
        // Content wider than the available width is measured without a width limit so it can scroll.
        val childConstraints =
            if (measurable.maxIntrinsicWidth(ConstraintsUtils.maxHeight(constraints)) < ConstraintsUtils.maxWidth(constraints)) {
                constraints
            } else {
                ConstraintsUtils.copy(constraints, 0, Int.MAX_VALUE, 0, 0, 13)
            }
        val placeable = measurable.measure(childConstraints)
        // For a 500-wide child and a 300 maximum, the layout is 300 wide.
        val constrainedWidth = minOf(placeable.width, ConstraintsUtils.maxWidth(constraints))
        return MeasureScope.layout(
            scope,
            constrainedWidth,
            placeable.height,
            PlacementLambda(this, scope, placeable, constrainedWidth, 2)
        )
    }
}
