/*
 * Staggers the start of five alpha animations. The suspending call waits, launches the first pair
 * into the given scope, waits again, launches the second pair, then waits once more and launches
 * the last one.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import app.coroutine.context.DelayUtils
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.AnimationVector1D

object AnimatedAlphaSequence {
    /** Launches the five animations in [scope] in three delayed steps. */
    suspend fun animatedAlphaSequence(
        scope: CoroutineScope,
        alpha0: Animatable<Float, AnimationVector1D>,
        alpha1: Animatable<Float, AnimationVector1D>,
        alpha2: Animatable<Float, AnimationVector1D>,
        alpha3: Animatable<Float, AnimationVector1D>,
        alpha4: Animatable<Float, AnimationVector1D>
    ) {
        // The waits add up, so the launches fall about 400, 767 and 1067 ms after the call starts,
        // and each pair is launched back to back.
        DelayUtils.delay(400L)
        DelayUtils.launch(scope, null, null, AnimationSequence(alpha0, null, 10), 3)
        DelayUtils.launch(scope, null, null, AnimationSequence(alpha1, null, 11), 3)
        DelayUtils.delay(367L)
        DelayUtils.launch(scope, null, null, AnimationSequence(alpha2, null, 12), 3)
        DelayUtils.launch(scope, null, null, AnimationSequence(alpha3, null, 13), 3)
        DelayUtils.delay(300L)
        DelayUtils.launch(scope, null, null, AnimationSequence(alpha4, null, 14), 3)
    }
}
