package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.guide2.ToggleButton

/**
 * The guide's full-width next button under the name the welcome pager (GuideScreenContent) calls: app.guide2.ToggleButton,
 * drawn [enabled] (black) or not (grey), taking taps while [active] as well (ToggleButton's clickEnabled, which
 * GuideContent hands the same flag as `active`).
 */
@Composable
fun FoundationButton(modifier: Modifier, active: Boolean, enabled: Boolean, action: () -> Unit) =
    ToggleButton(modifier = modifier, enabled = enabled, clickEnabled = active, onClick = action)
