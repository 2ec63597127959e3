package components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The guide's number picker (app.guide2.VerticalPicker) for a caller that only needs to know whether
 * it was dragged (GuideTitleContent's draggedOption): the picker keeps its own offset, and [dragged]
 * turns true once that offset moves. A null [orientation] is the picker's vertical default.
 */
@Composable
fun VerticalPicker(
    modifier: Modifier,
    enabled: Boolean,
    maxValue: Int,
    minValue: Int,
    dragged: MutableState<Boolean>,
    orientation: Orientation?,
) {
    val offset = remember { mutableStateOf(0f) }
    LaunchedEffect(offset.value) { if (offset.value != 0f) dragged.value = true }
    app.guide2.VerticalPicker(modifier, enabled, maxValue, minValue, offset, orientation ?: Orientation.Vertical)
}
