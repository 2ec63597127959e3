// Stands in for the drag-start callback of Compose foundation's internal overlay drag (SuspendingPointerHandler's last kind,
// kind 16 of its merged lambda): the node remembers where the drag began and is marked dragging.
package app.nodes.callbacks

import androidx.compose.ui.geometry.Offset
import app.overlay.OverlayNode
import app.state.GestureState

class NodeCallback(val kind: Int, val node: OverlayNode, val state: GestureState) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        node.dragStartOffset = node.offset
        node.dragging = true
        state.active = true
    }
}
