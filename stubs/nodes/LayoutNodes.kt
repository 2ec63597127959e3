// Stand-in for Compose ui's requireLayoutNode and the layout node's view configuration (its maximum fling velocity)
// as account.login.ComposeLambda kind 26 reads them.
package nodes

interface FlingConfiguration {
    fun maximumFlingVelocity(): Float
}

interface LayoutNodeInfo {
    val viewConfiguration: FlingConfiguration
}

object LayoutNodes {
    @JvmStatic fun requireLayoutNode(node: pointer.PointerInputNode): LayoutNodeInfo = node.layoutNode
}
