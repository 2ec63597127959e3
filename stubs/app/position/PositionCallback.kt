// Stands in for the drag callback of Compose foundation's internal overlay drag (SuspendingPointerHandler's last kind, kind
// 23 of its merged lambda): each step moves the node by the drag amount and puts the pointer's window position (the node's
// window origin, packed, plus the pointer's position in the node) into the shared state.
package app.position

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.overlay.OverlayNode
import app.state.GestureState
import kotlin.jvm.internal.Ref

class PositionCallback(val node: OverlayNode, val windowPosition: Ref.LongRef, val state: GestureState, val kind: Int) :
    (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, amount: Offset) {
        change.consume()
        node.offset += amount
        val packed = windowPosition.element
        val origin = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
        state.windowPosition = origin + change.position
    }
}
