// Library names: Compose's float Animatable under the names app.app.screens.ScreenContentLambda imports from animation:
// AnimatableFactory.of(initialValue) = Animatable(initialValue).
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

object AnimatableFactory {
    @JvmStatic fun of(initialValue: Float): Animatable<Float, AnimationVector1D> = androidx.compose.animation.core.Animatable(initialValue)
}
