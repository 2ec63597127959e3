// Stand-ins for Compose ui's Modifier.Node chain internals (Modifier.Node's kind masks and parent link, NodeChain's
// head/tail, LayoutNode's parent, the chain's TailModifierNode) as app.actions.ActionDispatcher2 kind 7 walks up them.
package graph

open class TreeNode {
    @JvmField var attached = false
    @JvmField var kinds = 0
    @JvmField var childKinds = 0
    @JvmField var parent: TreeNode? = null
}

class TailNode : TreeNode()

class NodeChain(@JvmField val head: TreeNode, @JvmField val tail: TreeNode)

class TreeLayout(@JvmField val nodes: NodeChain, private val parent: TreeLayout?) {
    fun parentLayout(): TreeLayout? = parent
}

object TreeUtils {
    private val layouts = java.util.WeakHashMap<Any, TreeLayout>()

    /** Attaches a node (or focus target) to the layout that holds it. */
    @JvmStatic fun attach(target: Any, layout: TreeLayout) { layouts[target] = layout }

    /** The layout that holds the target, or null when it was never attached. */
    @JvmStatic fun layoutOf(target: Any): TreeLayout? = layouts[target]
}
