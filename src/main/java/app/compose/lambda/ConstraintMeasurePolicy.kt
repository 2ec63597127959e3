@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.compose.lambda

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer

/**
 * ConstraintLayout's measure policy as WorkoutBoxLayout builds it (kind 24): reads the content tracker, measures the
 * children through the measurer against the constraint set (standard optimization, 257, the level WorkoutBoxLayout keys
 * it on), reads the remeasure request, and places the children where the measurer solved them. It stands in for the Java
 * app.ui.lambda2.LayoutMeasurePolicy, which Java cannot write against Compose's name-mangled measure.
 */
class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Any?>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSet,
    private val remeasureRequest: MutableState<Any?>,
    private val kind: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        contentTracker.value
        val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, 257)
        remeasureRequest.value
        return layout(size.width, size.height) { with(measurer) { performLayout(measurables) } }
    }
}

/**
 * The training types' ConstraintLayout content (WorkoutBoxLayout): the scope is reset and refilled each pass (its helpers
 * re-declared; a change of them asks for a remeasure through [onHelpersChanged]); each chosen type shows as a row that
 * selects it, and an undo row hands the rollback click on (no file tells the original figure).
 */
class WorkoutBoxContent(
    private val contentTracker: MutableState<Any?>,
    private val scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    private val onHelpersChanged: Function0<*>,
    private val onRollbackClick: (Any?) -> Unit,
    private val slots: Set<*>,
    private val onSelect: (Any?) -> Unit,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = composer.callComposable {
        contentTracker.value = Unit
        val previousHelpers = scope.helpersHashCode
        scope.reset()
        androidx.compose.foundation.layout.Column {
            slots.forEach { type ->
                androidx.compose.material3.Text(type.toString(), androidx.compose.ui.Modifier.clickableRow { onSelect(type) })
            }
            androidx.compose.material3.Text("Undo", androidx.compose.ui.Modifier.clickableRow { onRollbackClick(Unit) })
        }
        if (scope.helpersHashCode != previousHelpers) {
            androidx.compose.runtime.SideEffect { onHelpersChanged.invoke() }
        }
    }
}

private fun androidx.compose.ui.Modifier.clickableRow(onClick: () -> Unit) = clickable(onClick = onClick).padding(8.dp)
