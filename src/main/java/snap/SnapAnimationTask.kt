package snap

import androidx.compose.animation.core.animate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import motion.MotionState

/**
 * The coroutine that MultiActionFunction kinds 2 (kind 0, SnapState) and 3 (kind 1, DragSnapState) launch: it animates the
 * wheel's position from [from] to [to], starting at [velocity], marks the state as animating meanwhile, then runs [endAction].
 */
class SnapAnimationTask(
    private val state: MotionState,
    private val from: Float,
    private val to: Float,
    private val velocity: Float,
    private val endAction: Function0<Unit>?,
    private val completion: Continuation<*>?,
    private val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        state.isAnimating.value = true
        try {
            animate(from, to, velocity) { value, _ -> state.moveTo(value) }
        } finally {
            state.isAnimating.value = false
        }
        endAction?.invoke()
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion)
}
