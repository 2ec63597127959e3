package app.workout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.core.AppUtils

/**
 * The segmented progress ring under the name and parameters the plan progress card calls it with (app.help
 * PlanProgressComposable): the app's ring, app.core.AppUtils.ProgressRing, with [count] segments, [progress] of them
 * filled, the track and progress colours (packed), the number and unit images, the stroke and marker sizes and the
 * highlight flag in its order.
 */
@Composable
fun ProgressRing(
    modifier: Modifier,
    count: Int,
    progress: Int,
    levelNumberColor: Color,
    unitColor: Color,
    progressNumber: Int,
    unit: Int,
    unitFontSize: Float,
    numberFontSize: Float,
    isDescNum: Boolean,
) {
    AppUtils.ProgressRing(
        modifier, count, progress, levelNumberColor.value.toLong(), unitColor.value.toLong(), progressNumber, unit,
        unitFontSize, numberFontSize, isDescNum, currentComposer, 0, 0,
    )
}
