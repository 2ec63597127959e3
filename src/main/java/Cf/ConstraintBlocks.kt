@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package Cf

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import M0.callComposable
import sheet.SheetOptions

/**
 * The settings sheet's ConstraintLayout measure policy (kind 0): the content is measured against the
 * constraint set, after its tracker and the remeasure request are read, and placed by the measurer.
 */
class c_2(
    val contentTracker: MutableState<Any?>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val remeasureState: MutableState<Any?>,
    val kind: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        contentTracker.value
        val size = IntSize(measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, 257))
        remeasureState.value
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}

/** The settings sheet's helpers change (kind 0): asks for a remeasure and marks the constraint set dirty. */
class d_2(val remeasureState: MutableState<Any?>, val constraintSet: ConstraintSetForInlineDsl, val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        remeasureState.value = !(remeasureState.value as Boolean)
        constraintSet.knownDirty = true
    }
}

/** The settings sheet's semantics (kind 0): the measurer is its design info provider. */
class e_2(val measurer: Measurer, val kind: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}

/**
 * The settings sheet's content: its title, the subtitle under it and the label as its action, which
 * (when enabled) hands the sheet's options to onChanged and then to onSave with the label.
 */
class f_2(
    val contentTracker: MutableState<Any?>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: Function0<*>,
    val label: String,
    val subtitle: String,
    val sheet: SheetOptions,
    val onChanged: (Any) -> Unit,
    val enabled: Boolean,
    val onSave: ((Any?, Any?) -> Unit)?,
    val title: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composer.callComposable { Content() }
    }

    @Composable
    private fun Content() {
        contentTracker.value = Unit
        val previousHelpers = scope.helpersHashCode
        scope.reset()
        val refs = scope.createRefs()
        val titleRef = refs.component1()
        val subtitleRef = refs.component2()
        val labelRef = refs.component3()
        with(scope) {
            Text(title, Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            })
            Text(subtitle, Modifier.constrainAs(subtitleRef) {
                top.linkTo(titleRef.bottom, 4.dp)
                start.linkTo(parent.start)
            })
            Text(label, Modifier.constrainAs(labelRef) {
                top.linkTo(subtitleRef.bottom, 12.dp)
                end.linkTo(parent.end)
            }.clickable(enabled) {
                onChanged(sheet)
                onSave?.invoke(sheet, label)
            })
        }
        if (scope.helpersHashCode != previousHelpers) onHelpersChanged.invoke()
    }
}
