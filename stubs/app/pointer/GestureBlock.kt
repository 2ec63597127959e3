// Stands in for Compose foundation's internal per-gesture pointer blocks that app.workout.handlers.SuspendingPointerHandler
// runs (its kinds 0, 2, 4): the text context menu's secondary-button press (kind 0: the press position goes to the
// function), a block that hands every pointer event to its function (kind 1), and a tap handed to an action's handler
// (kind 2). A function giving the block: AwaitPointerEventScope restricts suspension to lambdas with it as receiver.
package app.pointer

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isSecondaryPressed
import app.workout.review.ActionGestureHandler

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun GestureBlock(target: Any?, continuation: Any?, kind: Int): suspend AwaitPointerEventScope.() -> Unit = {
    when (kind) {
        0 -> {
            val event = awaitPointerEvent()
            if (event.type == PointerEventType.Press && event.buttons.isSecondaryPressed) {
                val change = event.changes.first()
                change.consume()
                (target as (Any?) -> Any?).invoke(change.position)
            }
        }
        1 -> while (true) {
            (target as (Any?) -> Any?).invoke(awaitPointerEvent())
        }
        else -> {
            awaitFirstDown()
            val up = waitForUpOrCancellation()
            if (up != null) {
                up.consume()
                (target as ActionGestureHandler).onTap(up.position)
            }
        }
    }
}
