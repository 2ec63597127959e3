// Stands in for Compose foundation's internal scrolling node and its ContentInViewNode (the bring-into-view part), and
// for its internal ScrollingLogic, as app.subscribe2.SwitchFunction1 kinds 4 and 5 reach them: on placement the node
// takes the new coordinates and, once asked to, brings a focused child that is not fully visible into view; the
// scrolling logic hands a packed offset to its scroll function and returns the part consumed.
package scroll

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class ScrollableNode(val visibilityNode: ContentInViewNode)

class ContentInViewNode(private val bringIntoView: (Rect) -> Unit) {
    var coordinates: LayoutCoordinates? = null
    var focusedChild: LayoutCoordinates? = null
    var checkFocusedChild = false
    var trackingFocusedChild = false
    var viewportSize: IntSize = IntSize.Zero

    /** The focused child's bounds in this node's coordinates, or null without both attached. */
    fun focusedChildBounds(): Rect? {
        val own = coordinates ?: return null
        val child = focusedChild ?: return null
        if (!own.isAttached || !child.isAttached) return null
        return own.localBoundingBoxOf(child, false)
    }

    fun isFullyVisible(bounds: Rect, size: IntSize): Boolean =
        bounds.left >= 0f && bounds.top >= 0f && bounds.right <= size.width && bounds.bottom <= size.height

    fun launchAnimation() {
        focusedChildBounds()?.let(bringIntoView)
    }
}

class ScrollLogic(val scope: ScrollScope?, val source: Int, private val scroll: (Long) -> Long) {
    fun performScroll(scope: ScrollScope?, offset: Long, source: Int): Long = scroll(offset)
}
