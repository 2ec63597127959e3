// Stand-ins: Compose foundation's awaitFirstDown / waitForUpOrCancellation over the stand-in app.pointer.
// AwaitPointerEventScope (app.flow.FlowCollectorCoroutine's handlers), doing what the foundation functions do: the
// first event whose pointers all went down (unconsumed unless told otherwise), and the release of all pointers or null
// when another handler consumed the gesture (no bounds check: the stand-in scope has no size).
package app.gestures

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import app.pointer.AwaitPointerEventScope

suspend fun AwaitPointerEventScope.awaitFirstDown(
    requireUnconsumed: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main,
): PointerInputChange {
    while (true) {
        val event = awaitPointerEvent(pass)
        if (event.changes.all { if (requireUnconsumed) it.changedToDown() else it.changedToDownIgnoreConsumed() }) {
            return event.changes[0]
        }
    }
}

suspend fun AwaitPointerEventScope.waitForUpOrCancellation(
    pass: PointerEventPass = PointerEventPass.Main,
): PointerInputChange? {
    while (true) {
        val event = awaitPointerEvent(pass)
        if (event.changes.all { it.changedToUp() }) return event.changes[0]
        if (event.changes.any { it.isConsumed }) return null
        // A handler on the final pass may still consume the move: that cancels the gesture too.
        val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
        if (consumeCheck.changes.any { it.isConsumed }) return null
    }
}
