package app.workout.review

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

/**
 * The tooltip's entrance layer (AppHelpers.showTooltip, showFooter, showTooltipHeader): the part fades in
 * with the animatable and slides offset dp into place, from above when fromAbove, else from below.
 */
class TooltipEntranceLayer(
    val animatable: Animatable<Float, AnimationVector1D>,
    val offset: Float,
    val fromAbove: Boolean,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        val progress = animatable.value
        val distance = with(scope) { offset.dp.toPx() } * (1f - progress)
        scope.alpha = progress
        scope.translationY = if (fromAbove) -distance else distance
    }
}
