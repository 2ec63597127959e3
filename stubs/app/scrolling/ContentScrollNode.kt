// Stand-ins for Compose foundation's internal bring-into-view machinery that WorkoutSuspendLambda kind 20 and
// app.lambdas.BlockLambda kind 10 run (ContentInViewNode's animation launch): the node with its waiting requests and
// scroll logic, the animation state that runs the remaining distance to zero, and the spec that says how far to scroll.
package app.scrolling

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Rect
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.CancellableContinuation

/** The scrollable content that brings requested bounds into its viewport. */
class ContentScrollNode(val scrollingLogic: ScrollingLogic) {
    val pendingRequests = RequestQueue()
    var isAnimationRunning = false
    var trackingFocusedChild = false

    /** The viewport's height, in the scroll direction. */
    var viewportSize = 0f

    /** How far to scroll so that the first waiting request's bounds are in view (0 when none waits). */
    fun scrollDelta(spec: ScrollSpec): Float {
        val bounds = pendingRequests.requests.firstOrNull()?.bounds?.invoke() ?: return 0f
        return spec.calculateScrollDistance(bounds.top, bounds.height, viewportSize)
    }
}

/** The bring-into-view requests that wait for the scroll: each resumes when it ends, or is cancelled with its cause. */
class RequestQueue {
    class Request(val bounds: () -> Rect?, val continuation: CancellableContinuation<Unit>)

    val requests = ArrayList<Request>()

    fun resumeAndRemoveAll() {
        val done = requests.toList()
        requests.clear()
        done.forEach { it.continuation.resume(Unit) }
    }

    fun cancelAndRemoveAll(cause: Throwable?) {
        val done = requests.toList()
        requests.clear()
        done.forEach { it.continuation.cancel(cause) }
    }
}

/** Runs a scroll on the scrollable state (ScrollableState.scroll, which does that work). */
class ScrollingLogic(val state: ScrollableState) {
    suspend fun scroll(priority: MutatePriority, block: suspend (ScrollScope) -> Any?) {
        state.scroll(priority) { block(this) }
    }
}

/** The distance still to scroll ([value]), run to zero frame by frame along [animationSpec]. */
class ScrollAnimator(val animationSpec: AnimationSpec<Float> = spring()) {
    var value = 0f

    /**
     * Each frame hands [beforeFrame] the distance of that frame, then calls [afterFrame] (which may set a new distance:
     * the animation then starts again from it), until less than half a pixel is left.
     */
    suspend fun animateToZero(beforeFrame: (Float) -> Unit, afterFrame: () -> Unit) {
        val vectorized = animationSpec.vectorize(Float.VectorConverter)
        val zero = AnimationVector1D(0f)
        var startValue = value
        var startNanos = -1L
        while (abs(value) > 0.5f) {
            withFrameNanos { now ->
                if (startNanos < 0) {
                    startNanos = now
                }
                val next = vectorized.getValueFromNanos(now - startNanos, AnimationVector1D(startValue), zero, zero).value
                val delta = value - next
                value = next
                beforeFrame(delta)
                afterFrame()
                if (value != next) {
                    startValue = value
                    startNanos = now
                }
            }
        }
        value = 0f
    }
}

/** How far to scroll to show an item at [offset] of [size] in a container of [containerSize]: the nearer edge in. */
open class ScrollSpec(val scrollAnimationSpec: AnimationSpec<Float> = spring()) {
    open fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
        val end = offset + size
        return when {
            offset >= 0f && end <= containerSize -> 0f
            offset < 0f && end > containerSize -> 0f
            abs(offset) < abs(end - containerSize) -> offset
            else -> end - containerSize
        }
    }
}
