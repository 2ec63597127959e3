// Stand-ins for Compose foundation's scrollable internals (internal in foundation: ScrollableNode's ScrollingLogic, the
// scroll-by animation's node, the draggable node's drag-event channel and its DragStopped event) as
// account.login.ComposeLambda's library kinds 24-26 read them: only the members that those kinds touch; nothing in
// the app makes one. FlingBehavior is foundation's public one; ScrollScope is the public scope that
// DefaultFlingBehavior's decay step scrolls by.
package gestures

import kotlinx.coroutines.channels.SendChannel

typealias FlingBehavior = androidx.compose.foundation.gestures.FlingBehavior

/** A scrollable's offsets along its axis: packed Offsets to and from axis values, reversed when needed. */
interface ScrollingLogic {
    val scrollScope: Any?
    fun toOffset(value: Float): Long
    fun toFloatValue(offset: Long): Float
    fun reverseIfNeeded(offset: Long): Long
    fun performScroll(scope: Any?, offset: Long, source: Int): Long
}

/** A scrollable node: its direction and scrolling logic. */
interface ScrollableState {
    val reverseScrolling: Boolean
    val scrollingLogic: ScrollingLogic
}

/** The axis range that a scroll-by animation was started with. */
interface ScrollAxisRange

/** The scroll-by animation's target: the scrolling logic it scrolls through. */
interface ScrollAnimationState {
    val scrollingLogic: ScrollingLogic
}

/** A draggable node: the channel its drag events go to (null before the drag starts). */
interface DraggableNode {
    val dragEvents: SendChannel<Any?>?
}

/** The drag's end with its velocity (a packed Velocity). */
class DragStopped(val velocity: Long)
