package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics layer block that sets the layer alpha from the animated value.
 */
class AlphaLayerModifier(private val alpha: Animatable<Float, AnimationVector1D>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Any Number value is accepted and converted to Float for the layer alpha.
        graphicsLayer.alpha = (alpha.value as Number).toFloat()
    }
}
