// Stand-ins for the lambdas that constraintlayout-compose's inline ConstraintLayout builds (its measure policy, the helpers-changed
// action, the design-info semantics), named app.constraintui in the app's compiled form; they work through the library's
// Measurer and ConstraintSetForInlineDsl (internal there).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.constraintui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/** Measures the children through the measurer and the constraint set (standard optimisation), then places them. */
class ConstraintMeasureRule(
    val contentTracker: MutableState<Any?>,
    val measurer: DesignInfoProvider,
    val constraintSet: ConstraintSet,
    val remeasureState: MutableState<Any?>,
    val kind: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        contentTracker.value
        val layoutMeasurer = measurer as Measurer
        val size = layoutMeasurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, 257)
        // Read so that a change of the helpers asks for a new measure.
        remeasureState.value
        return layout(size.width, size.height) {
            with(layoutMeasurer) { performLayout(measurables) }
        }
    }
}

/** The helpers changed: flips the remeasure flag and marks the constraint set dirty. */
class InvalidateAction(val remeasureState: MutableState<Any?>, val constraintSet: ConstraintSet, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        remeasureState.value = !(remeasureState.value as Boolean)
        (constraintSet as? ConstraintSetForInlineDsl)?.knownDirty = true
    }
}

/** Gives the layout's semantics the measurer as its design-info provider. */
class SemanticsBlock(val measurer: DesignInfoProvider, val kind: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
