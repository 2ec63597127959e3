package positioning

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

/**
 * The body figure's size callback (app.guide2.GuideQuestionLambda mode 1, onSizeChanged, rebuilt when the density
 * changes): [state] gets the figure's height in dp, so the body parts, which show only once it is above 0, are laid out
 * against the measured figure.
 */
class PositionCallback(private val density: Density, private val state: MutableState<*>, private val kind: Int) : (IntSize) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: IntSize) {
        (state as MutableState<Any?>).value = size.height / density.density
    }
}
