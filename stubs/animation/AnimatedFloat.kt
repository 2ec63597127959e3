// Library names: Compose's float Animatable (androidx.compose.animation.core) under the names that
// compiled-form code imports from animation. Java callers name Animatable (its stop's reset is
// Animatable.access$endAnimation).
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

object AnimatedFloats {
    /** Animatable(initialValue). */
    @JvmStatic fun create(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
}

/** An Animatable of a Float starting at [initialValue] (app.recommend's badge: `remember { animatableOf(0f) }`). */
fun animatableOf(initialValue: Float): Animatable<Float, AnimationVector1D> = androidx.compose.animation.core.Animatable(initialValue)
