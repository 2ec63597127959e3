package app.ruler

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppColors
import kotlin.math.roundToInt

/**
 * A ruler from minValue to maxValue (app.util6.AppUtils.HeightRulerPicker): the held value moves in steps
 * of [step] while enabled; labelCount labels stand evenly along it, the value is shown above. The ruler
 * is laid out across the screen whatever the orientation asks.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun RulerPicker(
    modifier: Modifier,
    enabled: Boolean,
    minValue: Int,
    step: Int,
    maxValue: Int,
    labelCount: Int,
    state: MutableState<Float>,
    orientation: Orientation,
) {
    val stepCount = if (step > 0) ((maxValue - minValue) / step - 1).coerceAtLeast(0) else 0
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(state.value.roundToInt().toString(), color = AppColors.accent)
        Slider(
            value = state.value.coerceIn(minValue.toFloat(), maxValue.toFloat()),
            onValueChange = { state.value = it },
            enabled = enabled,
            valueRange = minValue.toFloat()..maxValue.toFloat(),
            steps = stepCount,
        )
        if (labelCount > 1) {
            Row(Modifier.fillMaxWidth()) {
                for (i in 0 until labelCount) {
                    val label = minValue + (maxValue - minValue) * i / (labelCount - 1)
                    Text(label.toString(), Modifier.weight(1f), color = AppColors.textColor, textAlign = TextAlign.Center)
                }
            }
        }
    }
}
