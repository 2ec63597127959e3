// Stand-ins for Compose ui's focus-invalidation internals (FocusInvalidationManager, FocusTargetNode, FocusStateImpl,
// FocusOwner; all internal) as app.actions.ActionDispatcher2 kind 7 walks them: the manager's pending target and
// event-node sets, its owner's active and root targets, each target's state, node and the state it hands on.
package focus

import collection.NodeHashSet
import graph.TreeNode

enum class FocusState2 { Active, ActiveParent, Captured, Inactive }

interface FocusTarget {
    val attached: Boolean
    val node: TreeNode
    fun invalidate()
    fun focusState(): FocusState2
    fun dispatchFocusState(state: FocusState2)
}

interface FocusOwner2 {
    val activeTarget: FocusTarget?
    val rootTarget: FocusTarget
    fun resetFocus()
}

class FocusInvalidator(@JvmField val owner: FocusOwner2) {
    @JvmField val pendingTargets = NodeHashSet()
    @JvmField val pendingEventNodes = NodeHashSet()
    @JvmField var scheduled = false
}

object FocusableNode {
    /** The node that a tracker's target resolves to: the target itself. */
    @JvmStatic fun resolve(target: Any?): Any? = target
}
