/*
 * Turns a 100 ms tween from current to target into a series of dragBy calls on the drag scope.
 */
package app.guide2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.DragScope
import kotlin.jvm.internal.Ref

/**
 * Drags from [current] to [target] with [DefaultSpringSpec], starting at [velocity].
 */
class AnimateFloatValue(
    val current: Float,
    val target: Float,
    val velocity: Float
) : suspend (DragScope) -> Unit {
    override suspend fun invoke(dragScope: DragScope) {
        // Starts at current, so the first frame sends only the distance from the start.
        val latestValue = Ref.FloatRef()
        latestValue.element = current
        Animatable(current).animateTo(
            target,
            DefaultSpringSpec,
            velocity,
            DeltaTracker(dragScope, latestValue)
        )
    }
}
