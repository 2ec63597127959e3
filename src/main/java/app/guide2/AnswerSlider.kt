package app.guide2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The guide's answer slider (the fitness-level question): JfSlider at [progress] (0..1) with [maxIndex] stops between its
 * ends, so one stop per answer; a drag reports the new progress to [onProgressChange].
 */
@Composable
fun Slider(modifier: Modifier, progress: Float, onProgressChange: (Float) -> Unit, enabled: Boolean, maxIndex: Int) =
    JfSlider(modifier = modifier, value = progress, onValueChange = onProgressChange, enabled = enabled, steps = maxIndex)
