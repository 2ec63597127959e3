/*
 * Each time the layer is drawn, it reads progress.e(), passes it through interpolate between
 * fromValue and toValue, and hands the result to scope.b and a derived term to scope.y.
 */
package app.workout.review

import graphics.a
import graphics.b
import graphics.y
import j0.e

class GraphicsLayerTransform(
    private val progress: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    private val fromValue: Float,
    private val toValue: Float,
    private val offset: Float
) : (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit {

    override fun invoke(scope: androidx.compose.ui.graphics.GraphicsLayerScope) {
        val value = interpolate((progress.e() as Number).toFloat(), fromValue, toValue)
        scope.b(value)
        // Example: a value of 1 gives 0 here, and a value of 0 gives the full scope.a() * offset.
        scope.y((1 - value) * (scope.a() * offset))
    }
}
