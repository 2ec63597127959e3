package app.heightui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.heightsystem.HeightOption
import app.heightsystem.HeightSystem
import app.ui.theme.AppColors
import app.util6.AppUtils

/**
 * The height sheet's body (app.util6.AppUtils.HeightSystemContent): the two systems side by side (the
 * picked one in the accent colour; a tap picks), the ruler of the picked system (starting at the offered
 * option's height, else the ruler's middle; each whole value goes to onValueChange) and the confirm
 * button. compact leaves out the space around the rows.
 */
@Composable
fun HeightSystemOptions(
    option: HeightOption?,
    enabled: Boolean,
    value: HeightSystem,
    onSelect: (HeightSystem) -> Unit,
    onValueChange: (Int) -> Unit,
    compact: Boolean,
    onConfirm: () -> Unit,
) {
    val gap = if (compact) 4.dp else 16.dp
    Column(Modifier.fillMaxWidth().padding(gap)) {
        Row(Modifier.fillMaxWidth()) {
            for (system in HeightSystem.entries) {
                val picked = system == value
                Text(
                    if (system == HeightSystem.Imperial) "ft / in" else "cm",
                    Modifier.weight(1f).padding(4.dp)
                        .background(if (picked) AppColors.accent else Color(0xFFF2F3F5), RoundedCornerShape(20.dp))
                        .clickable(enabled) { onSelect(system) }.padding(10.dp),
                    color = if (picked) Color.White else AppColors.textColor,
                    textAlign = TextAlign.Center,
                )
            }
        }
        val initial = option?.height ?: if (value == HeightSystem.Imperial) 54 else 1370
        AppUtils.HeightRulerPicker(Modifier.padding(vertical = gap), enabled, initial, value, onValueChange)
        Text(
            "OK",
            Modifier.fillMaxWidth().background(AppColors.primary, RoundedCornerShape(28.dp))
                .clickable(enabled) { onConfirm() }.padding(14.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
        )
    }
}
