package app.guide2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The unit switch of the guide's body-data pages (UnitSettingsContent3): the two-option selector with
 * the imperial unit first; [onToggle] gets true for imperial. The fifth argument (false there) is
 * handed to nothing: TwoOptionSelector draws both segments the same way whatever its own fifth says.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun UnitToggle(
    modifier: Modifier,
    isImperial: Boolean,
    imperialLabel: String,
    metricLabel: String,
    compact: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    TwoOptionSelector(modifier, isImperial, imperialLabel, metricLabel, onSelect = onToggle)
}
