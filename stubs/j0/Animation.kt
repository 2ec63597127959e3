// Library names: Compose animation core (androidx.compose.animation.core) under the short names that
// compiled code uses: c_2 Animatable<Float, AnimationVector1D>; d_2.a(initial) Animatable(initial).
package j0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

typealias c_2 = Animatable<Float, AnimationVector1D>

object d_2 {
    @JvmStatic fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
}

/** Animatable.value under its short getter name e() (`import j0.e`). */
fun Animatable<Float, AnimationVector1D>.e(): Float = value
