package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.guide2.ToggleButton

/**
 * The guide's full-width next button under the name the welcome pager (GuideScreenContent) calls: app.guide2.ToggleButton.
 * As at the guide's other ToggleButton calls (GuideQuestionContent: the second argument "true only while items is
 * non-empty", then `enabled = `), the positional Boolean is the button's own enabled look ([ready]: black, else grey)
 * and the named [enabled] is whether it takes taps (ToggleButton's clickEnabled).
 */
@Composable
fun FoundationButton(modifier: Modifier, ready: Boolean, enabled: Boolean, action: () -> Unit) =
    ToggleButton(modifier = modifier, enabled = ready, clickEnabled = enabled, onClick = action)
