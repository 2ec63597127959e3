// Stands in for InfiniteTransition's internal read of the animation duration scale (WorkoutSuspendLambda kind 14 waits
// in a snapshotFlow of it until animations are on again): the scope's MotionDurationScale, 1 when it has none.
package app.scale

import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope

class ScaleReader(val scope: CoroutineScope, val kind: Int) : () -> Float {
    override fun invoke(): Float = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
}
