// Library names: Animatable<Float> (androidx.compose.animation.core) as anim.FloatAnimatable; AnimatableFactory.create(initial).
package anim

typealias FloatAnimatable = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>

object AnimatableFactory {
    @JvmStatic fun create(initial: Float): FloatAnimatable = androidx.compose.animation.core.Animatable(initial)
}
