// Stands in for compose-foundation's internal frame-by-frame scroll animation state (its value, velocity, last frame time
// and spring spec, restarted from the current value every frame) as app.bridelix.animation.AnimationStepLambda variant 3
// steps it, and for a scroll step's scope (ScrollingScope.consumer: the ScrollScope that consumes each delta, variant 4).
// Nothing in the app makes one.
package scrolling

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollScope

fun ScrollScope.consume(delta: Float): Float = scrollBy(delta)

class ScrollingScope(val consumer: ScrollScope)

class FlingFrameState(var value: Float) {
    var lastFrameNanos: Long = Long.MIN_VALUE
    var velocity: AnimationVector1D = AnimationVector1D(0f)
    val decaySpec = FrameSpec(spring<Float>().vectorize(Float.VectorConverter))

    class FrameSpec(private val spec: VectorizedAnimationSpec<AnimationVector1D>) {
        fun durationNanos(start: AnimationVector1D, target: AnimationVector1D, velocity: AnimationVector1D): Long =
            spec.getDurationNanos(start, target, velocity)

        fun valueAt(playTimeNanos: Long, start: AnimationVector1D, target: AnimationVector1D, velocity: AnimationVector1D): Any =
            spec.getValueFromNanos(playTimeNanos, start, target, velocity)

        fun velocityAt(playTimeNanos: Long, start: AnimationVector1D, target: AnimationVector1D, velocity: AnimationVector1D): Any =
            spec.getVelocityFromNanos(playTimeNanos, start, target, velocity)
    }

    companion object {
        /** The value the animation settles at: no offset left. */
        val targetVector = AnimationVector1D(0f)
    }
}
