package numberpicker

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
 * The profile's weight picker (ProfileAttributeFragment, attribute Weight): the weight in its unit (metric in tenths of a
 * kilogram, imperial in whole pounds), the [progress] figure under it (the view model's BMI), a slider that reports a new
 * [UnitValue] in the same unit, the unit choice (through [onUnitChange]) and Save.
 */
@Composable
fun NumberPicker(
    value: UnitValue,
    progress: Float,
    isLoading: Boolean,
    style: BarStyle,
    onValueChange: (UnitValue) -> Unit,
    onUnitChange: (UnitSystem) -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val metric = value.unitSystem == UnitSystem.Metric
    val range = if (metric) 200f..3000f else 44f..660f
    Column(modifier = modifier.padding(top = style.topPadding, bottom = style.bottomPadding, start = 24.dp, end = 24.dp)) {
        Row {
            UnitSystem.entries.forEach { unit ->
                Text(
                    text = unit.label,
                    color = if (unit == value.unitSystem) Color.Black else Color.Gray,
                    modifier = Modifier.padding(8.dp).clickable { if (unit != value.unitSystem) onUnitChange(unit) },
                )
            }
        }
        Text(
            text = if (metric) "%.1f %s".format(value.value / 10f, value.unitSystem.label) else "${value.value} ${value.unitSystem.label}",
            fontSize = (48 * style.scale).sp,
        )
        Text(text = "BMI $progress")
        Slider(
            value = value.value.toFloat().coerceIn(range),
            onValueChange = { onValueChange(UnitValue(value.unitSystem, it.toInt())) },
            valueRange = range,
        )
        PrimaryButton(modifier = Modifier.padding(top = 24.dp), text = "Save", onClick = onSave, isLoading = isLoading)
    }
}
