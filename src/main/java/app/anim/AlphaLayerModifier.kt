package app.anim

import animation.AnimatedFloat
import graphics.GraphicsLayerScope

/**
 * Graphics layer block that sets the layer alpha from the animated value.
 */
class AlphaLayerModifier(private val alpha: AnimatedFloat) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Any Number value is accepted and converted to Float for the layer alpha.
        graphicsLayer.alpha = (alpha.value as Number).toFloat()
    }
}
