// Stand-ins for Compose foundation's internal press tracking (app.workout.handlers.SuspendingPointerHandler kind 1): the
// tracker holds whether a pointer is down and where; the block marks it for each gesture, from the down to the up or cancel
// (a function giving the block: AwaitPointerEventScope restricts suspension to lambdas with it as receiver).
package app.press

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class PressTracker {
    var pressed: Boolean = false
    var position: Offset = Offset.Zero
}

@Suppress("UNUSED_PARAMETER")
fun PressBlock(tracker: PressTracker, continuation: Any?, kind: Int): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(requireUnconsumed = false)
    tracker.pressed = true
    tracker.position = down.position
    waitForUpOrCancellation()
    tracker.pressed = false
}
