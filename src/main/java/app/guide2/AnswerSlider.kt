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

/** The same slider with JfSlider's own names and its drag-end callback (the activity-level question, UnitSettingsContent2). */
@Composable
fun Slider(
    modifier: Modifier, value: Float, onValueChange: (Float) -> Unit, enabled: Boolean, steps: Int,
    onValueChangeFinished: (() -> Unit)?,
) = JfSlider(
    modifier = modifier, value = value, onValueChange = onValueChange, enabled = enabled, steps = steps,
    onValueChangeFinished = onValueChangeFinished,
)
