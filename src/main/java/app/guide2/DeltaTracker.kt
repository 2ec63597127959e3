package app.guide2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.DragScope
import kotlin.jvm.internal.Ref

/**
 * Forwards each animation step to [dragScope] as the distance moved since the previous step.
 */
class DeltaTracker(
    val dragScope: DragScope,
    val latestValue: Ref.FloatRef
) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        // dragBy expects a delta, so only the change since the last frame is sent; 40 then 55
        // sends 15.
        dragScope.dragBy(animatable.value - latestValue.element)
        latestValue.element = animatable.value
    }
}
