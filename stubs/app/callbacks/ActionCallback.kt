// Stands in for Compose foundation's internal clickable tap callback (SuspendingPointerHandler kind 5, kind 25 of its merged
// lambda): a tap on the node runs its click.
package app.callbacks

import androidx.compose.ui.geometry.Offset
import app.workout.review.ActionNode

class ActionCallback(val node: ActionNode, val kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        node.onClick()
    }
}
