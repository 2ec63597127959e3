/*
 * Eases an Animatable progress through a smootherstep curve and feeds the result to the graphics
 * layer. When fadeEnabled is set, it also applies a damped-oscillation value near 0.965 to 1.0,
 * with origin values 0.5f and 1.0f.
 */
package app.workout.review

import graphics.b
import graphics.k
import graphics.m
import graphics.o0
import graphics.a
import graphics.t
import graphics.y
import j0.e
import kotlin.math.cos
import kotlin.math.exp

class FadeGraphicsLayerBlock(
    private val progress: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    private val scale: Float,
    private val fadeEnabled: Boolean
) : Function1<androidx.compose.ui.graphics.GraphicsLayerScope, Unit> {
    override fun invoke(layer: androidx.compose.ui.graphics.GraphicsLayerScope) {
        val f = (progress.e() as Number).toFloat()
        // Progress below 0.03 maps to 0 and progress from 0.58 up maps to 1; e.g. f = 0.305 gives
        // c1 = 0.5 and pt = 0.5.
        val c1 = Vb.k_2.c((f - 0.03f) / 0.55f, 0.0f, 1.0f)
        // smootherstep easing of the clamped progress
        val pt = ((6.0f * c1 - 15.0f) * c1 + 10.0f) * (c1 * c1 * c1)
        layer.b(pt)
        layer.y(scale * layer.o0.a() * (1.0f - pt))
        if (fadeEnabled) {
            // The endpoints pass through unchanged so the value is exactly 0 or 1. At pt = 1 the
            // formula would give about 1.0003, and between the endpoints it can rise above 1.
            val scaleProgress = if (pt == 0.0f || pt == 1.0f) {
                pt
            } else {
                val exp = exp(-7.4f * pt)
                val cos = cos(10.5f * pt)
                1.0f - exp * cos
            }
            layer.k(0.965f + scaleProgress * 0.035f)
            layer.m(layer.b)
            val origin = graphics.H_2.h(0.5f, 1.0f)
            layer.t(origin)
        }
    }
}
