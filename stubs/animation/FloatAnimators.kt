// Library names: Compose's float Animatable under the names app.app.screens.ScreenContentLambda imports from animation:
// FloatAnimator the type, AnimatableFactory.of(initialValue) = Animatable(initialValue).
package animation

typealias FloatAnimator = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>

object AnimatableFactory {
    @JvmStatic fun of(initialValue: Float): FloatAnimator = androidx.compose.animation.core.Animatable(initialValue)
}
