// Stand-ins for Compose foundation's scrolling internals (internal in foundation: ContentInViewNode's bring-into-view
// request queue, ScrollableNode's drag settings and scroll-by animation, the fling's pending velocity) under the names
// that SwitchingFunction1's library kinds 5-8 read; each holds only the members that those kinds touch, and nothing in
// the app makes one.
package scrolling

/** A request to bring a rectangle into view. */
interface BringRequest

/** The pending bring-into-view requests (queue.enqueue(request)). */
interface RequestQueue {
    val queue: Requests

    interface Requests {
        fun enqueue(request: BringRequest)
    }
}

/** A scroll's drag settings: reversed direction and its axis. */
interface ActionHandler {
    val reversed: Boolean
    val orientation: androidx.compose.foundation.gestures.Orientation
}

/** A drag or scroll change as a packed Offset. */
interface AttributionData {
    val packed: Long
}

/** The axis that a scroll animation runs on. */
interface ScrollAxisRange {
    val orientation: androidx.compose.foundation.gestures.Orientation
}

/** A scroll animation: animate(kind, packed offset). */
interface ScrollAnimationState {
    fun animate(kind: Int, offset: Long)
}

/** The velocity that a fling has left to hand on. */
interface ScrollAnimationSpec {
    var pendingVelocity: Float
}
