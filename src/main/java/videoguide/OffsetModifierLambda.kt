package videoguide

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The graphics layer of the first and third step texts (kinds 0 and 1): rises by [offsetY] into place,
 * fades in with [alpha] and slides out sideways by [offsetX].
 */
class OffsetModifierLambda(
    @JvmField val offsetY: State<Float>,
    @JvmField val alpha: State<Float>,
    @JvmField val offsetX: State<Float>,
    @JvmField val kind: Int,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationY = offsetY.value
        scope.alpha = alpha.value
        scope.translationX = offsetX.value
    }
}
