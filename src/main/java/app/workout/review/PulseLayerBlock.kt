/*
 * Sets a graphics layer's alpha and vertical shift from the pulse value and its scale from fixed
 * factors, pivoting at the horizontal centre and height fraction pulseOffsetY.
 */
package app.workout.review

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class PulseLayerBlock(
    private val pulse: SparkAlphaValue,
    private val scaleX: Float,
    private val scaleY: Float,
    private val offsetY: Float,
    private val pulseOffsetY: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = pulse.selectOutputIndex
        scope.scaleX = scaleX
        scope.scaleY = scaleY
        // translationX is always zero because offsetY is multiplied by 0f.
        scope.translationX = scope.density * (0f * this.offsetY)
        scope.translationY = scope.density * (pulse.selectedIndex * this.offsetY)
        scope.transformOrigin = TransformOrigin(0.5f, pulseOffsetY)
    }
}
