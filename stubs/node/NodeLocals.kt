// Library names: CompositionLocalConsumerModifierNode.currentValueOf (compose-ui) in its static compiled form, and the
// composition local that compose-ui's AndroidCompositionLocals file gives as `b` (LocalContext), for
// account.login.MultiActionFunction kind 4 (the file facade AndroidCompositionLocals_androidKt can't be named in Kotlin).
package node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext

object NodeLocals {
    /** The node's layout coordinates (DelegatableNode.requireLayoutCoordinates), as app.workout.handlers.SuspendingPointerHandler's last kind reads them. */
    @JvmStatic
    fun requireCoordinates(node: DelegatableNode): NodeCoordinates = NodeCoordinates(node.requireLayoutCoordinates())

    @JvmStatic
    fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}

object AndroidLocals {
    @JvmField
    val b = LocalContext
}

/** Layout coordinates whose window positions go in and out in Offset's packed form (x in the high 32 bits, y in the low). */
class NodeCoordinates(val coordinates: LayoutCoordinates) {
    fun toWindowPosition(local: Long): Long {
        val window = coordinates.localToWindow(Offset(Float.fromBits((local shr 32).toInt()), Float.fromBits(local.toInt())))
        return (window.x.toRawBits().toLong() shl 32) or (window.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
