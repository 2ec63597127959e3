/*
 * Animates one value to 1 for variants 0, 1, 3 and 4 and to 0 otherwise (variant 2 gives 0),
 * suspending until animateTo ends or is cancelled.
 */
package app.recommend

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class FadeInCoroutine(
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val spec: AnimationSpec<Float>,
    private val variant: Int,
) {
    suspend fun fadeIn() {
        val targetAlpha = if (variant == 0 || variant == 1 || variant == 3 || variant == 4) 1.0f else 0.0f
        alpha.animateTo(targetAlpha, spec)
    }
}
