package authui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

/**
 * The graphicsLayer blocks of app.helpers.AppUtils' socialLoginButtons: the header row (kind 0) and
 * the button row (kind 1) are shifted down by the animated offset (48 dp open, 0 closed).
 */
class OffsetLayerBlock(@JvmField val offset: State<*>, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val layer = scope as GraphicsLayerScope
        layer.translationY = with(layer) { (offset.value as Dp).toPx() }
    }
}
