/*
 * Moves the badge's six values to their end set, either as two animated groups in turn or all at
 * once.
 */
package app.recommend

import animation.spring
import kotlinx.coroutines.coroutineScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class BadgeSequenceCoroutine(
    private val visible: Boolean,
    private val animate: Boolean,
    private val panelAlpha: Animatable<Float, AnimationVector1D>,
    private val iconAlpha: Animatable<Float, AnimationVector1D>,
    private val titleAlpha: Animatable<Float, AnimationVector1D>,
    private val subtitleAlpha: Animatable<Float, AnimationVector1D>,
    private val cornerAlpha: Animatable<Float, AnimationVector1D>,
    private val borderAlpha: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() {
        // Returning here leaves every value as it is, which after a hidden first composition is
        // the start set.
        if (!visible) return
        val spec = spring<Float>(0.58f, 1500.0f)
        // Either animate both groups one after the other, or jump straight to the final values.
        if (animate) {
            // coroutineScope suspends until its block and all children finish, so the second group
            // starts only after the first. Both groups share one spec.
            coroutineScope(ContinuationForPostRaw(panelAlpha, spec, iconAlpha, titleAlpha, 0))
            coroutineScope(ContinuationForPostRaw(subtitleAlpha, spec, cornerAlpha, borderAlpha, 1))
        } else {
            panelAlpha.snapTo(1.0f)
            iconAlpha.snapTo(1.0f)
            titleAlpha.snapTo(0.0f)
            subtitleAlpha.snapTo(1.0f)
            cornerAlpha.snapTo(1.0f)
            borderAlpha.snapTo(0.0f)
        }
    }
}
