// Library names: Compose runtime's MonotonicFrameClock of a coroutine context (frameClockOf = monotonicFrameClock)
// and its withFrameNanos under the name awaitFrame.
package runtime

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

@OptIn(ExperimentalComposeApi::class)
fun frameClockOf(context: CoroutineContext): FrameClockOf = FrameClockOf(context.monotonicFrameClock)

class FrameClockOf(private val clock: MonotonicFrameClock) {
    suspend fun <R> awaitFrame(onFrame: (Long) -> R): R = clock.withFrameNanos(onFrame)
}
