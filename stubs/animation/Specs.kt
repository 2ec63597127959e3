// Library names: Compose animation-core (androidx.compose.animation.core) under the names that animation's
// importers use: tween and spring (also in compiled form: tween(duration, defaults mask, easing or null)),
// Animatable, AnimationSpec; Animatable.d(target, spec) = animateTo (`import animation.d`).
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Spring

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing) =
    androidx.compose.animation.core.tween<T>(durationMillis, delayMillis, easing)

/** tween in compiled form: bit 1 of the mask leaves the delay out, bit 2 the easing (null here). */
@JvmName("tweenDefaults")
fun <T> tween(durationMillis: Int, defaults: Int, easing: Easing?) =
    androidx.compose.animation.core.tween<T>(durationMillis, 0, if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing)

fun <T> spring(dampingRatio: Float = Spring.DampingRatioNoBouncy, stiffness: Float = Spring.StiffnessMedium): SpringSpec<T> =
    androidx.compose.animation.core.spring(dampingRatio, stiffness)

suspend fun <T> Animatable<T, *>.d(targetValue: T, animationSpec: AnimationSpec<T>) {
    animateTo(targetValue, animationSpec)
}
