// Library name: Animatable(initialValue) (androidx.compose.animation.core) as app.animation.Animatables.create.
package app.animation

import androidx.compose.animation.core.AnimationVector1D

object Animatables {
    @JvmStatic fun create(initial: Float): androidx.compose.animation.core.Animatable<Float, AnimationVector1D> =
        androidx.compose.animation.core.Animatable(initial)
}
