// Library names: compose-ui's node invalidation (androidx.compose.ui.node invalidateSemantics / invalidateMeasurement /
// invalidateDraw) in the static form that app.db.query.DispatchFunction kinds 12, 13 and 18 call on a node; a node that is
// not of that kind, or not attached, has nothing to invalidate.
package app.delegate.helpers

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics

object DelegateHelper {
    private fun attached(node: Any): Boolean = node is Modifier.Node && node.isAttached

    @JvmStatic
    fun invalidateSemantics(node: Any) {
        if (node is SemanticsModifierNode && attached(node)) node.invalidateSemantics()
    }

    @JvmStatic
    fun invalidateLayout(node: Any) {
        if (node is LayoutModifierNode && attached(node)) node.invalidateMeasurement()
    }

    @JvmStatic
    fun invalidateDraw(node: Any) {
        if (node is DrawModifierNode && attached(node)) node.invalidateDraw()
    }
}
