// Stand-ins for Compose foundation's internal clickable node as app.workout.handlers.SuspendingPointerHandler (kinds 4, 5)
// drives it: the node knows whether it is pressed and runs its click; the press task marks it pressed until the pointer is
// released or the press is cancelled; the gesture handler takes a completed tap's position.
package app.workout.review

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

class ActionNode(val onClick: () -> Unit) {
    var pressed: Boolean = false
}

class ActionPressTask(val node: ActionNode, val continuation: Any?) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, position: Offset) {
        node.pressed = true
        scope.tryAwaitRelease()
        node.pressed = false
    }
}

fun interface ActionGestureHandler {
    fun onTap(position: Offset)
}
