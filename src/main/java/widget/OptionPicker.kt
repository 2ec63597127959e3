package widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.units.BarStyle

/**
 * The profile's option picker (ProfileAttributeFragment, attribute Age): the selected index shown large, a slider over the
 * indexes 0..99 that reports each new index through [onSelect], and Save.
 */
@Composable
fun OptionPicker(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    isLoading: Boolean,
    style: BarStyle,
    onSelect: (Int) -> Unit,
    onSave: () -> Unit,
) {
    val count = 100
    Column(modifier = modifier.padding(top = style.topPadding, bottom = style.bottomPadding, start = 24.dp, end = 24.dp)) {
        Text(text = selectedIndex.toString(), fontSize = (48 * style.scale).sp)
        Slider(
            value = selectedIndex.coerceIn(0, count - 1).toFloat(),
            onValueChange = { onSelect(it.toInt()) },
            valueRange = 0f..(count - 1).toFloat(),
        )
        PrimaryButton(modifier = Modifier.padding(top = 24.dp), text = "Save", onClick = onSave, isLoading = isLoading)
    }
}
