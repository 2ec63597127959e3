package app.guide3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpers.AppUtils as UnitLabels
import app.units.UnitValue

/**
 * The value field of the guide's body-data pages (UnitSettingsContent3): the amount of [unitState] as
 * text, typed with the number keyboard while [enabled], each edit handed to [onValueChange], with the
 * unit's label beside it while [showToggle] (the page's unit switch) is on; [scale] sizes the text and
 * [padding] is the side padding in dp.
 */
@Composable
fun UnitValueInputs(
    scale: Float,
    unitState: UnitValue,
    enabled: Boolean,
    onValueChange: (String?) -> Unit,
    showToggle: Boolean,
    padding: Float,
) {
    var text by remember(unitState.unitSystem) { mutableStateOf(UnitLabels.formatValue(unitState)) }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = padding.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(it)
            },
            modifier = Modifier.width((160 * scale).dp),
            enabled = enabled,
            textStyle = TextStyle(fontSize = (40 * scale).sp, textAlign = TextAlign.Center),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
        )
        if (showToggle) Text(UnitLabels.getUnitLabel(unitState.unitSystem), Modifier.padding(start = 8.dp), fontSize = (20 * scale).sp)
    }
}
