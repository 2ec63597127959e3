// Stands in for Compose ui's internal node observer as app.ui.workout.DispatchingLambda kind 1 hands it a node.
package nodeevents

fun interface NodeListener {
    fun onNode(node: modifier.ModifierNode)
}
