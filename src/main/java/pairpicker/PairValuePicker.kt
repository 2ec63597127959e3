package pairpicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.units.BarStyle
import units.UnitSystem
import widget.PrimaryButton

/**
 * The profile's current/goal weight picker (ProfileAttributeFragment, attribute GoalWeight): two weights in one [unit]
 * (metric in tenths of a kilogram, imperial in whole pounds), each with its slider reporting the new amount, [content]
 * between them (the difference label) and Save.
 */
@Composable
fun PairValuePicker(
    isLoading: Boolean,
    first: Int,
    second: Int,
    unit: UnitSystem,
    style: BarStyle,
    onFirstChange: (Int) -> Unit,
    onSecondChange: (Int) -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val metric = unit == UnitSystem.Metric
    val range = if (metric) 200f..3000f else 44f..660f
    fun label(amount: Int) = if (metric) "%.1f %s".format(amount / 10f, unit.label) else "$amount ${unit.label}"
    Column(modifier = modifier.padding(top = style.topPadding, bottom = style.bottomPadding, start = 24.dp, end = 24.dp)) {
        Text(text = label(first))
        Slider(value = first.toFloat().coerceIn(range), onValueChange = { onFirstChange(it.toInt()) }, valueRange = range)
        content()
        Text(text = label(second))
        Slider(value = second.toFloat().coerceIn(range), onValueChange = { onSecondChange(it.toInt()) }, valueRange = range)
        PrimaryButton(modifier = Modifier.padding(top = 24.dp), text = "Save", onClick = onSave, isLoading = isLoading)
    }
}
