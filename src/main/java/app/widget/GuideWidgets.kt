package app.widget

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The guide question cards' controls (app.guide3.GuideContentLambda) under the names the cards call.

/**
 * The card's continue button pinned to its bottom: app.guide2's ToggleButton, shown enabled once an answer exists
 * ([data]) and pressable while the page takes input ([flag]), as app.buttons.ContinueButtons hands the same two on.
 */
@Composable
fun ToggleButton(modifier: Modifier, data: Boolean, flag: Boolean, onClick: () -> Unit) =
    app.guide2.ToggleButton(modifier = modifier, enabled = data, clickEnabled = flag, onClick = onClick)

/** The body type card's slider: [value] in 0..1 with [steps] stops between its ends, dragged while [enabled]. */
@Composable
fun GuideSlider(modifier: Modifier, value: Float, onValueChange: (Float) -> Unit, enabled: Boolean, steps: Int) =
    Slider(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, steps = steps)
