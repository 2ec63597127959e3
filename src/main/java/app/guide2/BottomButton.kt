package app.guide2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The unit-settings page's bottom button (UnitSettingsContent3): ToggleButton with the guide's call form, the positional
 * Boolean its enabled look and the named [enabled] whether it takes taps, as UnitToggleContent calls ToggleButton
 * itself (enabled look, loading, taps while not loading).
 */
@Composable
fun BottomButton(modifier: Modifier, ready: Boolean, loading: Boolean, enabled: Boolean, onClick: () -> Unit) =
    ToggleButton(modifier = modifier, enabled = ready, loading = loading, clickEnabled = enabled, onClick = onClick)
