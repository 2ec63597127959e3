// Stand-ins for Compose foundation internals that app.workout.handlers.SuspendingPointerHandler's last kind drags (a node
// drawn over the content, moved by the pointer in window coordinates) and the default press handler (kind 5): the node
// holds its offset and whether a drag runs; OverlayCallback kind 0 ends the drag, kind 1 cancels it (back to where it began).
package app.overlay

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

class OverlayNode : Modifier.Node() {
    var offset: Offset = Offset.Zero
    var dragStartOffset: Offset = Offset.Zero
    var dragging: Boolean = false
}

class OverlayCallback(val node: OverlayNode, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            node.offset = node.dragStartOffset
        }
        node.dragging = false
    }
}

object PointerDefaults {
    /** The press handler of a tap gesture given none: it does nothing. */
    val pressHandler: suspend (PressGestureScope, Offset) -> Unit = { _, _ -> }
}
