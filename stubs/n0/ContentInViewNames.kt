// Library name and stand-ins for Compose foundation's bring-into-view scrolling internals as app.compose.LambdaDispatcher2
// kind 22 (ContentInViewNode's step after each scroll frame, merged into the app) reads them: BringIntoViewSpec;
// h_2 stands in for the internal ContentInViewNode (o0 its queue of pending n0.g_2 requests, s0 the viewport size packed
// as IntSize, q0 whether it follows the focused child, Q0() that child's bounds, R0(rect, size) whether a rect lies
// within the viewport, P0(node, spec) the scroll distance still needed); H0_2 for its UpdatableAnimationState (e the
// value the scroll animates to).
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package n0

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.ui.geometry.Rect

class H0_2 {
    @JvmField var e: Float = 0f
}

class h_2 {
    @JvmField val o0 = u0.RequestQueue()
    @JvmField var s0: Long = 0L
    @JvmField var q0: Boolean = false
    @JvmField var focusedChildBounds: Rect? = null

    fun Q0(): Rect? = focusedChildBounds

    fun R0(rect: Rect, size: Long): Boolean =
        rect.left >= 0f && rect.top >= 0f && rect.right <= (size ushr 32).toInt() && rect.bottom <= (size and 0xFFFFFFFFL).toInt()

    companion object {
        /** How far the viewport still has to scroll (vertically) for the newest pending request, else the followed child, to show. */
        @JvmStatic
        fun P0(node: h_2, spec: BringIntoViewSpec): Float {
            val vector = node.o0.a
            val rect = (if (vector.c > 0) (vector.a[vector.c - 1] as g_2).a.invoke() as Rect? else null)
                ?: (if (node.q0) node.Q0() else null)
                ?: return 0f
            return spec.calculateScrollDistance(rect.top, rect.height, (node.s0 and 0xFFFFFFFFL).toFloat())
        }
    }
}
