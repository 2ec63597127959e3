/*
 * A reusable graphicsLayer block that copies one Animatable's current value onto a layer property
 * chosen by mode. Modes 0, 2 and 3 set alpha, 1 sets translationY, and any other value sets both
 * scale axes. Because it implements the function type, an instance can be passed straight to
 * Modifier.graphicsLayer.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerUpdate(
    val animState: Animatable<Float, AnimationVector1D>,
    val mode: Int,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (mode) {
            0 -> graphicsLayer.alpha = animState.value
            1 -> graphicsLayer.translationY = animState.value
            2 -> graphicsLayer.alpha = animState.value
            3 -> graphicsLayer.alpha = animState.value
            else -> {
                // The same value on both axes scales uniformly around the layer's pivot.
                graphicsLayer.scaleX = animState.value
                graphicsLayer.scaleY = animState.value
            }
        }
    }
}
