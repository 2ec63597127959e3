package layer

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The video guide's one-value graphics layers: kind 4 (step 4's column) fades with the value, the
 * others (2, 3, 5, 6: the step texts and boxes that slide in and out) move sideways by it.
 */
class ModifierLambda(@JvmField val value: State<Float>, @JvmField val kind: Int) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        when (kind) {
            4 -> scope.alpha = value.value
            else -> scope.translationX = value.value
        }
    }
}
