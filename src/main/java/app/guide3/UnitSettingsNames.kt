package app.guide3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import M0.callComposable
import units.UnitSystem

/** An indicator slot that draws nothing (the unit value page without an indicator). */
private val noIndicator: ComposableLambda = composableLambdaInstance(0, false) { _: Any?, _: Any?, _: Composer, _: Int -> }

/**
 * The unit settings page's value content inside its ConstraintLayout (UnitSettingsContent's UnitSettingsConstraintContent,
 * mode 1 there): the same (tracker, scope, helpers-changed, scale, unit, value, enabled, picker value, onSelect, indicator,
 * mode) content as WorkoutCardContent, the unit value page.
 */
@Suppress("UNCHECKED_CAST")
fun UnitSettingsConstraintContent(
    contentTracker: MutableState<Any?>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: Function0<*>,
    scale: Float,
    unitSystem: UnitSystem,
    value: Int,
    enabled: Boolean,
    pickerValue: Int,
    onSelect: ((Int) -> Unit)?,
    indicator: ComposableLambda?,
    mode: Int,
) = WorkoutCardContent(
    contentTracker as MutableState<Unit>, scope, onHelpersChanged as () -> Unit, scale, unitSystem, value, enabled, pickerValue,
    (onSelect ?: {}) as Function1<Any?, Unit>, indicator ?: noIndicator, mode,
)

/**
 * The unit settings list's value item in compiled form (UnitSettingsLazyList: the scrolling form of the page): the same
 * value content as the fixed column's (WorkoutCardContent, mode 0) in its own full-width ConstraintLayout; a missing unit
 * shows metric.
 */
class UnitSettingsOptions(
    private val scale: Float,
    private val unitSystem: UnitSystem?,
    private val value: Int,
    private val enabled: Boolean,
    private val pickerValue: Int,
    private val onSelect: ((Int) -> Unit)?,
    private val indicator: ComposableLambda?,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        composer.callComposable { Content() }
    }

    @Composable
    private fun Content() {
        val tracker = remember { mutableStateOf<Any?>(Unit) }
        ConstraintLayout(Modifier.fillMaxWidth()) {
            UnitSettingsConstraintContent(
                tracker, this, {}, scale, unitSystem ?: UnitSystem.Metric, value, enabled, pickerValue, onSelect, indicator, 0,
            ).invoke(currentComposer, 0)
        }
    }
}

/** The unit switch's labels under the name UnitSettingsItem reads in this package (app.units.UnitLabels). */
typealias UnitLabels = app.units.UnitLabels
