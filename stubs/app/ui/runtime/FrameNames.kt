// Library names: Compose runtime's MonotonicFrameClock read from a coroutine context (FrameClocks.frameClock =
// context's monotonicFrameClock, withFrameNanos with the caller's continuation), the frame callback wrapper, and
// MutableState (compiled code sets its value through a cast).
@file:Suppress("UNCHECKED_CAST")

package app.ui.runtime

import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object FrameClocks {
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    @JvmStatic fun frameClock(context: CoroutineContext): FrameClock = FrameClock(context.monotonicFrameClock)
}

class FrameClock(private val clock: androidx.compose.runtime.MonotonicFrameClock) {
    fun withFrameNanos(onFrame: Function1<Long, Any?>, continuation: Continuation<*>): Any? {
        val block: suspend () -> Any? = { clock.withFrameNanos { onFrame(it) } }
        return (block as Function1<Continuation<*>, Any?>).invoke(continuation)
    }
}

/** A frame callback handed on to the given function (kind 0). */
class FrameCallback(private val callback: Function1<*, *>, val kind: Int) : Function1<Long, Any?> {
    override fun invoke(frameTimeNanos: Long): Any? = (callback as Function1<Any?, Any?>).invoke(frameTimeNanos)
}
