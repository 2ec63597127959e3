package app.bridelix

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/** The start-now section's step dots layer (kind 2): alpha, scale and a downward offset in dp. */
class LayerTransform(
    @JvmField val alpha: Animatable<Float, AnimationVector1D>,
    @JvmField val scale: Animatable<Float, AnimationVector1D>,
    @JvmField val offset: Animatable<Float, AnimationVector1D>,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        val layer = scope as GraphicsLayerScope
        layer.alpha = alpha.value
        layer.scaleX = scale.value
        layer.scaleY = scale.value
        layer.translationY = offset.value * layer.density
    }
}
