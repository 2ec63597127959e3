package app.recommend

import animation.AnimatedFloat
import androidx.compose.ui.graphics.GraphicsLayerScope
import graphics.b
import graphics.e
import graphics.k
import graphics.m
import graphics.y

class GraphicsLayerUpdater(
    private val rotation: AnimatedFloat,
    private val scale: AnimatedFloat,
    private val alpha: AnimatedFloat,
    private val variant: Int,
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(layer: GraphicsLayerScope) {
        // Variants 0–2 send rotation, then scale twice, then alpha to successive setters. Any
        // other variant shifts each value one setter along and also calls e(true).
        when (variant) {
            0, 1, 2 -> {
                layer.b(rotation.value)
                layer.k(scale.value)
                layer.m(scale.value)
                layer.y(alpha.value)
            }
            else -> {
                layer.y(rotation.value)
                layer.b(scale.value)
                layer.k(alpha.value)
                layer.m(alpha.value)
                layer.e(true)
            }
        }
    }
}
