// Library names: Compose animation (androidx.compose.animation.core) under the names that the app's
// code imports from animation: easings (Interpolators), TweenSpec (functions: the delay named delayMs),
// and tween/spring/Animatable in compiled form (AnimationSpecs). Java callers
// name the real classes.
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

/** TweenSpec(durationMillis, easing), no delay. */
fun <T> TweenSpec(durationMillis: Int, easing: Easing = FastOutSlowInEasing): TweenSpec<T> =
    androidx.compose.animation.core.TweenSpec(durationMillis, 0, easing)

/** TweenSpec(durationMillis, delay, easing) under the argument names durationMs and delayMs. */
fun <T> TweenSpec(durationMs: Int, delayMs: Int, easing: Easing): TweenSpec<T> =
    androidx.compose.animation.core.TweenSpec(durationMs, delayMs, easing)

object Interpolators {
    /** tween's default easing, FastOutSlowInEasing. */
    @JvmField val defaultEasing: Easing = FastOutSlowInEasing
    /** Material's standard easing, FastOutSlowInEasing. */
    @JvmField val standard: Easing = FastOutSlowInEasing
    @JvmField val linear: Easing = LinearEasing
}

object AnimationSpecs {
    /** Float.VectorConverter, the converter of a Float transition. */
    @JvmField val floatConverter: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

    /** tween(durationMillis); in compiled form tween(durationMillis, defaults, easing): mask bit 1 leaves the delay at 0. */
    @JvmStatic fun <T> tween(durationMillis: Int): TweenSpec<T> = androidx.compose.animation.core.tween(durationMillis, 0, FastOutSlowInEasing)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> tween(durationMillis: Int, defaults: Int, easing: Easing): TweenSpec<T> = androidx.compose.animation.core.tween(durationMillis, 0, easing)

    /** spring(dampingRatio, stiffness, visibilityThreshold) in compiled form: mask bit 0 leaves the damping ratio at no bounce. */
    @JvmStatic
    fun <T> spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, defaults: Int): SpringSpec<T> =
        androidx.compose.animation.core.spring(if (defaults and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio, stiffness, visibilityThreshold)

    /** Animatable(initialValue). */
    @JvmStatic fun animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
}
