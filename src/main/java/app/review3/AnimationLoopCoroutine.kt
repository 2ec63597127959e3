/*
 * Runs an auto-scrolling animation frame by frame once the user stops scrolling. After a short
 * wait it calls autoScroll and marks the view visible. It then drives
 * AnimationUtils.animateFloatValue with the speed scaled by each frame's elapsed time, and calls
 * autoScroll again every 120 frames until the given scope stops being active.
 */
package app.review3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import app.animation.AnimationUtils
import app.main.actions.ActivityTemplateState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive

class AnimationLoopCoroutine(
    private val animationEnabled: Boolean,
    private val animatable: ActivityTemplateState,
    private val animationSpeed: Float,
    private val dismissedState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!animationEnabled || dismissedState.value) return

        // The wait is 32 ms when the view was already shown and 530 ms otherwise. Because
        // visibleState is set below, a later run starts after the short wait.
        delay(if (visibleState.value) 32L else 530L)
        // Wait until the user is no longer scrolling before taking over
        snapshotFlow { animatable.isScrollInProgress }.first { !it }
        autoScroll(animatable)
        visibleState.value = true

        var elapsed = 0
        var lastTime = withFrameNanos { it }
        while (scope.isActive) {
            val now = withFrameNanos { it }
            // Converts nanoseconds to seconds and caps the result at 0.05 so a stalled frame
            // cannot jump. For example, at speed 100 a 16.7 ms gap advances 1.67, while a 200 ms
            // gap advances only 5.
            val delta = ((now - lastTime) / 1E9f).coerceAtMost(0.05f)
            AnimationUtils.animateFloatValue(animatable, animationSpeed * delta)
            lastTime = now

            // This counts frames, not time, so at 60 frames per second autoScroll runs again about
            // every 2 seconds.
            elapsed++
            if (elapsed == 120) {
                autoScroll(animatable)
                elapsed = 0
            }
        }
    }
}
