// Library names: animation-core's Animation<Float, AnimationVector1D> and AnimationState,
// and a stand-in for its private per-frame step of animate() (AnimationFrames.doFrame: the play time from the frame time
// and the duration scale, the scope's value, velocity and running flag at that time, the state updated from the scope,
// then the caller's block), as app.bridelix.animation.BrideLixAnimationLambda variant 1 runs one frame.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState

object AnimationFrames {
    @JvmStatic
    fun doFrame(
        scope: AnimationScope<Float, AnimationVector1D>,
        frameTimeNanos: Long,
        durationScale: Float,
        animation: Animation<Float, AnimationVector1D>,
        state: AnimationState<Float, AnimationVector1D>,
        block: Function1<AnimationScope<Float, AnimationVector1D>, Unit>,
    ) {
        val playTimeNanos =
            if (durationScale == 0f) animation.durationNanos else ((frameTimeNanos - scope.startTimeNanos) / durationScale).toLong()
        scope.lastFrameTimeNanos = frameTimeNanos
        scope.value = animation.getValueFromNanos(playTimeNanos)
        scope.velocityVector = animation.getVelocityVectorFromNanos(playTimeNanos)
        if (animation.isFinishedFromNanos(playTimeNanos)) {
            scope.finishedTimeNanos = scope.lastFrameTimeNanos
            scope.isRunning = false
        }
        state.value = scope.value
        state.velocityVector = AnimationVector1D(scope.velocityVector.value)
        state.lastFrameTimeNanos = scope.lastFrameTimeNanos
        state.finishedTimeNanos = scope.finishedTimeNanos
        state.isRunning = scope.isRunning
        block(scope)
    }
}
