package app.ui.path

import animation.AnimationSpecs
import animation.Interpolators
import app.coroutine.context.DelayUtils
import androidx.compose.runtime.MutableFloatState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Repeatedly sweeps the shimmer from its start offset to the current progress,
 * pausing after each sweep before resetting it. Does nothing when the progress
 * is not positive at the start.
 */
class PulseLoop(
    private val shimmerPos: Animatable<Float, AnimationVector1D>,
    private val progress: MutableFloatState,
) {
    public suspend operator fun invoke() {
        // Progress is checked only here; if it later drops to zero, the loop keeps running.
        if (progress.floatValue.compareTo(0.0f) <= 0) return
        shimmerPos.snapTo(-76f)
        // This loop has no exit, so it stops only when the calling coroutine is cancelled.
        // Progress is reread before each sweep.
        while (true) {
            shimmerPos.animateTo(
                targetValue = progress.floatValue,
                animationSpec = AnimationSpecs.tween<Float>(1600, 2, Interpolators.defaultEasing),
            )
            DelayUtils.delay(900L)
            shimmerPos.snapTo(-76f)
        }
    }
}
