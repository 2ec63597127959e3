// Stands in for Compose foundation's text context-menu gesture node (a foundation 1.8 internal; the served 1.7 has none): the
// modifier node whose tryShowContextMenu(position) is WorkoutLambdaDispatcher kind 0 (SuspendingPointerHandler kind 0 hands
// each gesture's position to it), and the request it hands to the menu provider.
package app.workout.handlers

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import kotlinx.coroutines.CoroutineScope

class ActivitySessionHolder : Modifier.Node(), CompositionLocalConsumerModifierNode {
    /** The node's coroutine scope (alive while the node is attached). */
    val scope: CoroutineScope
        get() = coroutineScope
}

/** A request to show the node's context menu at [position] (a packed Offset, in the node's coordinates). */
class ContextMenuRequest(@JvmField val node: ActivitySessionHolder, @JvmField val position: Long)
