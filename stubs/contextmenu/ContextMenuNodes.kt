// Stand-ins for Compose foundation's internal text context menu nodes (androidx.compose.foundation.text.contextmenu:
// the session node that opens the menu, the data node that a traversal collects), as account.login.MultiActionFunction
// kinds 4 and 6 touch them: the open handler with the scope and the node's composition-local value, the data provider;
// and the scope that the menu's data is built in.
package contextmenu

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import menu.ContextMenuScope

class ContextMenuSessionNode(
    @JvmField var onOpen: (ContextMenuScope, Any?) -> Unit,
) : Modifier.Node(), CompositionLocalConsumerModifierNode

class TextContextMenuDataNode(@JvmField var dataProvider: Any?) : Modifier.Node()

/**
 * Stand-in for the scope that a text field's context-menu data is built in (foundation's internal text context menu
 * builder): its entries in order, separators and actions (account.login.ComposeLambda kind 9 adds them).
 */
class ContextMenuScope {
    @JvmField
    val items = ArrayList<Any?>()
}
