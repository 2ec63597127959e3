package app.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.guide2.VerticalPicker
import units.UnitSystem

/**
 * A number picker for a value in a unit system (app.guide3.UnitToggleContent's picker): the guide's VerticalPicker
 * over [minValue]..[maxValue] (the named order of the guide's own ValuePickerRow, app.guide3.IntRenderLambda),
 * starting at [value]; a range that holds no value beyond [value] (as the zeros UnitToggleContent passes) shows
 * [value] alone. Once a drag leaves the picker on another value, [onChange] gets the picker's [system]. [step] and
 * [precision] are not drawn (nothing says how).
 */
@Composable
fun ValuePicker(
    modifier: Modifier,
    enabled: Boolean,
    value: Int,
    system: UnitSystem,
    onChange: (UnitSystem) -> Unit,
    minValue: Int,
    maxValue: Int,
    step: Int,
    precision: Int,
) {
    val min = if (maxValue > minValue) minValue else value
    val max = if (maxValue > minValue) maxValue else value
    // VerticalPicker's offset is in pixels, one 60dp item per value.
    val itemHeight = with(LocalDensity.current) { 60.dp.toPx() }
    val offset = remember(value, itemHeight) { mutableStateOf(value.coerceIn(min, max) * itemHeight) }
    LaunchedEffect(offset.value) {
        if (offset.value % itemHeight == 0f && (offset.value / itemHeight).toInt() != value) onChange(system)
    }
    VerticalPicker(modifier, enabled, max, min, offset)
}
