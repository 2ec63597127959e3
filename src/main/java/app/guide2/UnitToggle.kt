package app.guide2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The unit switch of the guide's body-data pages (UnitSettingsContent3, UnitToggleContent): the
 * two-option selector, [selected] meaning the first (imperial) option; [onSelect] gets true for it.
 * [compact] (false at both callers) is handed to nothing: TwoOptionSelector draws its segments the
 * same way whatever its own fifth argument says.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun UnitToggle(
    modifier: Modifier,
    selected: Boolean,
    firstLabel: String,
    secondLabel: String,
    compact: Boolean,
    onSelect: (Boolean) -> Unit,
) {
    TwoOptionSelector(modifier, selected, firstLabel, secondLabel, onSelect = onSelect)
}
