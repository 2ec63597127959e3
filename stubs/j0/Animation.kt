// Library names: Compose animation core (androidx.compose.animation.core) under the short names that
// compiled code uses: Animatable<Float, AnimationVector1D>; d_2.a(initial) Animatable(initial), d_2.p(duration, mask, easing) a tween.
package j0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

object d_2 {
    @JvmStatic fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /** tween(durationMillis, easing = easing) in compiled default form: [mask] marks the defaulted delay (0 ms). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun p(durationMillis: Int, mask: Int, easing: androidx.compose.animation.core.Easing): androidx.compose.animation.core.TweenSpec<Float> =
        androidx.compose.animation.core.tween(durationMillis, 0, easing)
}

/** Animatable.value under its short getter name e() (`import j0.e`). */
fun Animatable<Float, AnimationVector1D>.e(): Float = value
