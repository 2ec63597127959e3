package app.measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.text.MinSizeState

/**
 * A layout's measure block by kind (app.actions.SwitchLambda: `Modifier.layout(MeasureLambda(state, 12))`).
 * Kind 12 measures its content at least as large as the state's minimum text size, within the incoming maxima.
 */
class MeasureLambda(private val state: Any?, private val kind: Int) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult = when (kind) {
        12 -> {
            val minSize = (state as MinSizeState).minSize
            val placeable = measurable.measure(
                constraints.copy(
                    minWidth = minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
                    minHeight = minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight),
                )
            )
            scope.layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
        }
        else -> throw IllegalStateException("MeasureLambda kind $kind")
    }
}
