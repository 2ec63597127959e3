// Library names: Animatable(initialValue) (Float) and its type, under the names animation.Animatables and FloatAnimatable.
package animation

import androidx.compose.animation.core.AnimationVector1D

object Animatables {
    @JvmStatic fun create(initialValue: Float): androidx.compose.animation.core.Animatable<Float, AnimationVector1D> = androidx.compose.animation.core.Animatable(initialValue)
}

typealias FloatAnimatable = Animatable
