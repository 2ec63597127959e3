package Lf

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/** The animated content's layer (AppHelpers.showAnimatedContent, kind 10): it fades with the animatable. */
class AnimatedContentLayer(val animatable: Animatable<Float, AnimationVector1D>, val kind: Int) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = animatable.value
    }
}
