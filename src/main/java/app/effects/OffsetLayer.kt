package app.effects

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A graphics layer of the start-now section's entrance: kinds 1-3 (title, cards, videos) fade with
 * alpha and move down by offset dp; kind 4 (the button) fades with alpha and scales by the second value.
 */
class OffsetLayer(
    @JvmField val alpha: Animatable<Float, AnimationVector1D>,
    @JvmField val second: Animatable<Float, AnimationVector1D>,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        val layer = scope as GraphicsLayerScope
        layer.alpha = alpha.value
        if (kind == 4) {
            layer.scaleX = second.value
            layer.scaleY = second.value
        } else {
            layer.translationY = second.value * layer.density
        }
    }
}
