// Library name: compose-animation-core's withInfiniteAnimationFrameNanos (a frame wait that tests' finite clocks skip).
package frames

import androidx.compose.animation.core.withInfiniteAnimationFrameNanos

suspend fun <R> awaitInfiniteFrame(onFrame: (Long) -> R): R = withInfiniteAnimationFrameNanos(onFrame)
