/*
 * Drives a shared Animatable from a coroutine, with kind choosing the spec. Kinds 0, 2 and any
 * other value run to 1 and then set visibleState to true, while kind 1 animates to the Float held
 * in visibleState.
 */
package app.exercise

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

public class ToggleAnimationCoroutine(
    public val animatable: Animatable<Float, AnimationVector1D>,
    public val visibleState: MutableState<Any?>,
    public val kind: Int
) {

    /**
     * animateTo suspends until the animation ends, so visibleState changes only after completion;
     * an interrupting animation makes animateTo throw CancellationException and the flag stays
     * unset.
     */
    public suspend fun invoke() {
        when (kind) {
            0 -> {
                // A 300 ms delay, then 1000 ms of linear motion, so the flag is set after about
                // 1.3 s.
                animatable.animateTo(1f, tween(1000, 300, LinearEasing))
                visibleState.value = true
            }
            1 -> {
                // visibleState must hold a Float here, or the cast throws.
                animatable.animateTo(visibleState.value as Float)
            }
            2 -> {
                animatable.animateTo(1f, tween(333, easing = CubicBezierEasing(0.23f, 0f, 0.48f, 1f)))
                visibleState.value = true
            }
            else -> {
                animatable.animateTo(1f, tween(1000, 300, LinearEasing))
                visibleState.value = true
            }
        }
    }
}
