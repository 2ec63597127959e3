package app.touch

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

/**
 * The pointer that app.flow.FlowCollectorCoroutine's tracking handler (variant 2) follows: its id (PointerId(-1L) while
 * no pointer is tracked) and its last position.
 */
class TrackedPointer {
    var pointerId: PointerId = PointerId(-1L)
    var position: Offset = Offset.Zero
}
