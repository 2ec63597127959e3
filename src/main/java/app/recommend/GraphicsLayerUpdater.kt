/*
 * Acts as a Modifier.graphicsLayer block that copies three Animatable values onto the layer.
 * Reading them inside the block updates only the layer as they change.
 */
package app.recommend

import androidx.compose.ui.graphics.GraphicsLayerScope
import graphics.b
import graphics.e
import graphics.k
import graphics.m
import graphics.y
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class GraphicsLayerUpdater(
    private val rotation: Animatable<Float, AnimationVector1D>,
    private val scale: Animatable<Float, AnimationVector1D>,
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val variant: Int,
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(layer: GraphicsLayerScope) {
        when (variant) {
            // The first value goes to b, the second to both k and m, and the third to y.
            0, 1, 2 -> {
                layer.b(rotation.value)
                layer.k(scale.value)
                layer.m(scale.value)
                layer.y(alpha.value)
            }
            else -> {
                // Other variants shift the roles: first to y, second to b, third to k and m, and e
                // gets true.
                layer.y(rotation.value)
                layer.b(scale.value)
                layer.k(alpha.value)
                layer.m(alpha.value)
                layer.e(true)
            }
        }
    }
}
