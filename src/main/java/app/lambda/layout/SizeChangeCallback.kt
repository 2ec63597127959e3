package app.lambda.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

/**
 * An onSizeChanged callback over a state (kind 3: app.compose.lambda.WorkoutBoxLayout's box): the state takes the box's
 * height in dp, so that the box's content shows once it has a size (WorkoutBoxLayout draws it while the state is above 0).
 */
class SizeChangeCallback(private val density: Density, private val state: MutableState<Any?>, private val kind: Int) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        state.value = with(density) { size.height.toDp().value }
    }
}
