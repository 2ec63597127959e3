/*
 * Plays DetailContent's entrance in two waves: after 400 ms five animations start together, and
 * the sixth starts 1200 ms later, about 1.6 s in.
 */
package app.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun staggeredRevealJob(
    scope: CoroutineScope,
    skipAnimation: Boolean,
    headerAlpha: Animatable<Float, AnimationVector1D>,
    titleAlpha: Animatable<Float, AnimationVector1D>,
    subtitleAlpha: Animatable<Float, AnimationVector1D>,
    dividerAlpha: Animatable<Float, AnimationVector1D>,
    bodyAlpha: Animatable<Float, AnimationVector1D>,
    footerOffset: Animatable<Float, AnimationVector1D>
) {
    // Logged-in callers already start at the final values, so nothing is launched.
    if (skipAnimation) return

    delay(400)

    // Each launch runs separately in the caller's scope, so the five play at once and stop if that
    // scope is cancelled.
    scope.launch { headerAlpha.animateTo(0f) }
    scope.launch { titleAlpha.animateTo(1f) }
    scope.launch { subtitleAlpha.animateTo(1f) }
    scope.launch { dividerAlpha.animateTo(1f) }
    scope.launch { bodyAlpha.animateTo(0f) }
    delay(1200)
    scope.launch { footerOffset.animateTo(0f) }
}
