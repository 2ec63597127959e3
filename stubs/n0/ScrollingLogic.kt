// Stand-in for Compose foundation's ScrollingLogic (internal) under the short name n0.u0_2 that compiled code
// (app.window.MultiHolder's nested-scroll connection) reaches: a the scrollable state (a() isScrollInProgress,
// e(delta) dispatchRawDelta), i whether a fling runs, d reverseIfNeeded, g the axis part of a packed
// Offset/Velocity, h a value on the axis as a packed Offset, a(available) the fling through the fling
// behaviour, answering the velocity left over.
package n0

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState

class u0_2(
    scrollableState: ScrollableState,
    private val orientation: Orientation,
    private val reverseDirection: Boolean,
    private val flingBehavior: FlingBehavior,
) {
    class Scrollable(val state: ScrollableState) {
        fun a(): Boolean = state.isScrollInProgress
        fun e(delta: Float): Float = state.dispatchRawDelta(delta)
    }

    @JvmField val a = Scrollable(scrollableState)
    @JvmField var i = false

    /** The latest scroll scope (k), and the scope that a scroll block runs in (l: that same scope). */
    @JvmField var k: Any? = null
    val l: Any? get() = k

    fun d(value: Float): Float = if (reverseDirection) -value else value

    fun g(packed: Long): Float =
        if (orientation == Orientation.Horizontal) Float.fromBits((packed ushr 32).toInt()) else Float.fromBits(packed.toInt())

    fun h(value: Float): Long {
        val x = if (orientation == Orientation.Horizontal) value else 0f
        val y = if (orientation == Orientation.Horizontal) 0f else value
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** performScroll: scrolls the axis part of [offset] through [scope] (a running ScrollScope, else the state
     * itself) and answers the part consumed, packed; [source] is the nested-scroll source, which no consumer here reads. */
    @Suppress("UNUSED_PARAMETER")
    fun c(scope: Any?, offset: Long, source: Int): Long {
        val delta = d(g(offset))
        val consumed = if (scope is androidx.compose.foundation.gestures.ScrollScope) scope.scrollBy(delta) else a.e(delta)
        return h(d(consumed))
    }

    suspend fun a(available: Long): V1.q_2 {
        i = true
        try {
            var left = g(available)
            a.state.scroll { left = d(with(flingBehavior) { performFling(d(left)) }) }
            return V1.q_2(h(left))
        } finally {
            i = false
        }
    }
}
