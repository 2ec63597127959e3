// Library names: compose-ui's node helpers that app.compose3.LambdaDispatcher kinds 6 and 7 call: f_2.i(node, local) =
// CompositionLocalConsumerModifierNode.currentValueOf; a ContentDrawScope's `a` is its canvas draw scope (the
// LayoutNodeDrawScope's CanvasDrawScope), the same draw scope (`import y1.a`).
package y1

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object f_2 {
    @JvmStatic
    fun <T> i(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)

    /** requireLayoutCoordinates: the node's layout coordinates (the guide's ComposeLambda 23). */
    @JvmStatic
    fun w(node: DelegatableNode): LayoutCoordinates = node.requireLayoutCoordinates()
}

val ContentDrawScope.a: DrawScope get() = this
