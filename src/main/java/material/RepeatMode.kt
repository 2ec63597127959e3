package material

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The video guide's two-value graphics layers: kind 3 (step 7's text) scales by [first] and fades with
 * [second]; kinds 1 and 2 (step 6's picture, step 2's text) rise by [first] and fade with [second].
 */
class RepeatMode(@JvmField val first: State<Float>, @JvmField val second: State<Float>, @JvmField val kind: Int) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        if (kind == 3) {
            scope.scaleX = first.value
            scope.scaleY = first.value
        } else {
            scope.translationY = first.value
        }
        scope.alpha = second.value
    }
}
