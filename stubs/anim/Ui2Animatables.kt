// Library names: Animatable<Float> (androidx.compose.animation.core); AnimatableFactory.create(initial).
package anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

object AnimatableFactory {
    @JvmStatic fun create(initial: Float): Animatable<Float, AnimationVector1D> = androidx.compose.animation.core.Animatable(initial)
}
