/*
 * Kind 0 measures a caption row driven by a ReminderStateHolder and hands placement to
 * LayoutPlacementLambda. Any other kind measures nothing here and delegates to
 * DispatchingFunction1 with the measurables and this policy. In both branches the reported layout
 * size comes from the constraints, not from the children.
 */
package app.workout.review

import w1.*
import V1.*
import ui.compose.DispatchingFunction1

class RowMeasurePolicy(
    val state: Any,
    private val kind: Int
) : androidx.compose.ui.layout.MeasurePolicy {
    override fun androidx.compose.ui.layout.MeasureScope.measure(measurables: List<androidx.compose.ui.layout.Measurable>, constraints: androidx.compose.ui.unit.Constraints) = e(this, measurables, constraints.packed)

    fun e(
        measure: androidx.compose.ui.layout.MeasureScope,
        measurables: List<androidx.compose.ui.layout.Measurable>,
        constraints: Long
    ): androidx.compose.ui.layout.MeasureResult {
        when (kind) {
            0 -> {
                val layoutState = state as ReminderStateHolder
                // 96 is reserved from the width before any child is measured, and a negative
                // remainder is clamped to 0.
                var availableWidth = androidx.compose.ui.unit.Constraints.h(constraints) - measure.q0(96)
                if (availableWidth < 0) {
                    availableWidth = 0
                }

                val checkboxPlaceable = measurables[0].A(V1.b_2.b(0, availableWidth, 0, 13))
                val landscape = layoutState.landscape
                val isLandscape = layoutState.landscape
                // Landscape spacing scales with layoutState.scale, while portrait uses a fixed
                // 5.3.
                val scale = if (landscape) layoutState.scale * 11.0f else 5.3f
                val spacing = measure.q0(scale)

                if (isLandscape) {
                    // Only in landscape do the first child and the spacing share the row with the
                    // text, so their width comes out of the text's budget.
                    availableWidth = availableWidth - checkboxPlaceable.a - spacing
                }

                val testWidth = if (availableWidth < 0) 0 else availableWidth
                val textPlaceable = measurables[1].A(V1.b_2.b(0, testWidth, 0, 13))

                // measurables[2] is read only in landscape, so portrait needs two measurables and
                // landscape needs three. Both of its bounds are the text placeable's a value.
                val textPlaceableSpacer = if (isLandscape) {
                    val p2 = measurables[2]
                    val widthVal2 = textPlaceable.a
                    p2.A(V1.b_2.b(widthVal2, widthVal2, 0, 12))
                } else {
                    null
                }

                // Landscape widths add up along the row, while portrait takes the wider of the two
                // stacked children.
                val totalWidth = if (isLandscape) {
                    checkboxPlaceable.a + spacing + textPlaceable.a
                } else {
                    maxOf(checkboxPlaceable.a, textPlaceable.a)
                }

                return w1.p0(
                    measure,
                    androidx.compose.ui.unit.Constraints.h(constraints),
                    androidx.compose.ui.unit.Constraints.g(constraints),
                    LayoutPlacementLambda(
                        constraints,
                        totalWidth,
                        layoutState,
                        textPlaceableSpacer,
                        textPlaceable,
                        checkboxPlaceable,
                        spacing
                    )
                )
            }
            else -> {
                return w1.p0(
                    measure,
                    androidx.compose.ui.unit.Constraints.h(constraints),
                    androidx.compose.ui.unit.Constraints.g(constraints),
                    DispatchingFunction1(1, measurables, this)
                )
            }
        }
    }
}
