// Stands in for the frame callback of Compose animation-core's InfiniteTransition run loop (internal), which
// WorkoutSuspendLambda kind 14 runs each frame: the transition's play time counts from its first frame, starting over
// when the animation duration scale changes; a tooling override state, when set, gives the frame time. Moving the
// transition's animations to that time is internal to the library (its own run loop does it).
package app.common

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.MotionDurationScale
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FrameBlock(
    val toolingOverride: MutableState<*>,
    val transition: InfiniteTransition,
    val durationScale: Ref.FloatRef,
    val scope: CoroutineScope,
    val kind: Int,
) : (Long) -> Long {
    /** Gives the play time of this frame in nanoseconds (0 while the scale is 0: animations are off). */
    override fun invoke(frameTimeNanos: Long): Long {
        val now = (toolingOverride.value as State<*>?)?.value as Long? ?: frameTimeNanos
        val scale = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        val start = startTimes[transition]
        if (start == null || durationScale.element != scale) {
            startTimes[transition] = now
            durationScale.element = scale
        }
        if (scale == 0f) {
            return 0L
        }
        return ((now - (startTimes[transition] ?: now)) / scale).toLong()
    }

    companion object {
        /** Each transition's first frame time. */
        val startTimes = WeakHashMap<InfiniteTransition, Long>()
    }
}
