// Stands in for Compose ui's Modifier.Node internals as app.ui.workout.DispatchingLambda walks a node chain: the node's
// kind bits, the kind bits of it and all its children (aggregateChildKindSet), and its chain links (parent, child).
package modifier

abstract class ModifierNode {
    var kindSet: Int = 0
    var aggregateChildKindSet: Int = 0
    var parent: ModifierNode? = null
    var child: ModifierNode? = null
}
