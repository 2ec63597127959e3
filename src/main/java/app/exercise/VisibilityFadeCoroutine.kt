/*
 * Runs as a suspend call from a coroutine, using one Animatable as the fade level and writing
 * targetValue into visibleState between two animateTo calls. Every kind runs the same steps with
 * the same timings.
 */
package app.exercise

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString

// Fades out, swaps the shown value, then fades back in.
public class VisibilityFadeCoroutine(
    public val animatable: Animatable<Float, AnimationVector1D>,
    public val targetValue: AnnotatedString,
    public val visibleState: MutableState<AnnotatedString>,
    public val kind: Int
) {

    /**
     * Timing: a 200 ms delay plus a 217 ms fade-out, then a 212 ms fade-in, about 629 ms in total.
     */
    public suspend fun invoke() {
        when (kind) {
            0 -> {
                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = 217,
                        delayMillis = 200,
                        easing = LinearOutSlowInEasing
                    )
                )
                // The swap happens only once the fade-out has reached 0, so the old value is never
                // replaced while visible; a cancellation during the fade-out leaves the old value
                // shown.
                visibleState.value = targetValue
                // The fade-in has no delay and starts from 0, so it begins right after the swap.
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 212,
                        easing = FastOutLinearInEasing
                    )
                )
            }
            else -> {
                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = 217,
                        delayMillis = 200,
                        easing = LinearOutSlowInEasing
                    )
                )
                visibleState.value = targetValue
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 212,
                        easing = FastOutLinearInEasing
                    )
                )
            }
        }
    }
}
