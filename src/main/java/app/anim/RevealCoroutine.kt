/*
 * Starts an item's entrance animation after a variant-based wait, driving two Animatables in
 * parallel as child coroutines of the receiving scope. Those children are cancelled together with
 * the caller's scope. The visible flag is checked only once, before the wait, so a flag that turns
 * true during the wait does not stop the animation.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.motion.animateWithState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.reveal(
    variant: Int,
    visible: MutableState<Boolean>,
    startValue: Animatable<Float, AnimationVector1D>,
    endValue: Animatable<Float, AnimationVector1D>,
) {
    // Determine delay depending on the animation set
    val delayMillis = when (variant) {
        // The delays step by 66 ms per set (2000, 2066, 2132), which staggers items that use
        // different variants.
        0 -> 2000L
        1 -> 2066L
        else -> 2132L
    }
    // Already revealed: skip the entrance animation
    if (visible.value) return
    delay(delayMillis)
    when (variant) {
        0 -> {
            // Each launch returns at once, so both animations run at the same time and reveal
            // itself ends right after starting them.
            launch { animateSequence(startValue, 4) }
            launch { animateSequence(endValue, 5) }
        }
        1 -> {
            launch { animateSequence(startValue, 6) }
            launch { animateSequence(endValue, 7) }
        }
        else -> {
            // Only this branch passes the visible state on; the first Animatable is animated by
            // animateWithState instead of a numbered animateSequence mode.
            launch { animateWithState(startValue, visible) }
            launch { animateSequence(endValue, 8) }
        }
    }
}
