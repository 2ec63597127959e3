// Stands in for the second drag-start callback of Compose foundation's internal overlay drag (SuspendingPointerHandler's
// last kind, kind 26 of its merged lambda): the start position in the node goes into the shared state.
package app.tasks

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.overlay.OverlayNode
import app.state.GestureState

class GestureCallback(val state: GestureState, val scope: PointerInputScope, val node: OverlayNode, val kind: Int) :
    (Offset) -> Unit {
    override fun invoke(position: Offset) {
        state.startPosition = position
    }
}
