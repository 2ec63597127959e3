package rangepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.units.BarStyle
import app.units.UnitValue
import units.UnitSystem
import widget.PrimaryButton

/**
 * The profile's height ruler (ProfileAttributeFragment, attribute Height): the value in its unit (metric in tenths of a
 * centimetre, imperial in whole inches), a slider over a body height range that reports a new [UnitValue] in the same
 * unit, the unit choice (reported through [onUnitChange]) and Save.
 */
@Composable
fun RangePicker(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    value: UnitValue,
    style: BarStyle,
    onValueChange: (UnitValue) -> Unit,
    onUnitChange: (UnitSystem) -> Unit,
    onSave: () -> Unit,
) {
    val metric = value.unitSystem == UnitSystem.Metric
    val range = if (metric) 1000f..2500f else 39f..98f
    Column(modifier = modifier.padding(top = style.topPadding, bottom = style.bottomPadding, start = 24.dp, end = 24.dp)) {
        Row {
            UnitSystem.entries.forEach { unit ->
                Text(
                    text = if (unit == UnitSystem.Metric) "cm" else "in",
                    color = if (unit == value.unitSystem) Color.Black else Color.Gray,
                    modifier = Modifier.padding(8.dp).clickable { if (unit != value.unitSystem) onUnitChange(unit) },
                )
            }
        }
        Text(
            text = if (metric) "%.1f cm".format(value.value / 10f) else "${value.value} in",
            fontSize = (48 * style.scale).sp,
        )
        Slider(
            value = value.value.toFloat().coerceIn(range),
            onValueChange = { onValueChange(UnitValue(value.unitSystem, it.toInt())) },
            valueRange = range,
        )
        PrimaryButton(modifier = Modifier.padding(top = 24.dp), text = "Save", onClick = onSave, isLoading = isLoading)
    }
}
