package app.guide3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.guide2.VerticalPicker
import app.units.UnitValue
import units.UnitSystem
import kotlin.math.roundToInt

/**
 * The unit value page's number picker (SliderItemContent's SharedUtils.sliderRow, WorkoutCardContent's
 * GuideUiUtils.ValuePickerRow): the guide's VerticalPicker over [minValue]..[maxValue] starting at [value] (a range
 * holding nothing beyond [value], as the zeros both pages pass, shows [value] alone); once a drag leaves it on
 * another value, [onValueChange] gets that value in [unitSystem] (SliderItemContent's callback takes a UnitValue).
 */
@Composable
fun UnitValuePicker(
    modifier: Modifier,
    enabled: Boolean,
    value: Int,
    unitSystem: UnitSystem,
    onValueChange: (UnitValue) -> Unit,
    minValue: Int,
    maxValue: Int,
) {
    val min = if (maxValue > minValue) minValue else value
    val max = if (maxValue > minValue) maxValue else value
    // VerticalPicker's offset is in pixels, one 60dp item per value.
    val itemHeight = with(LocalDensity.current) { 60.dp.toPx() }
    val offset = remember(value, itemHeight) { mutableStateOf(value.coerceIn(min, max) * itemHeight) }
    LaunchedEffect(offset.value) {
        val picked = (offset.value / itemHeight).roundToInt()
        if (offset.value % itemHeight == 0f && picked != value) onValueChange(UnitValue(unitSystem, picked))
    }
    VerticalPicker(modifier, enabled, max, min, offset)
}
