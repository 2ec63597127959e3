/*
 * Runs one of three suspend pointer-input routines, picked by an integer and each casting the same
 * untyped block to the callback or holder it expects. The first waits for a press and its release,
 * the second loops over every Initial-pass event and never returns, and the third writes the
 * tracked pointer's id and position into a shared tracker until no pointer stays down.
 */
package app.flow

import androidx.compose.ui.geometry.Offset
import app.gestures.awaitFirstDown
import app.gestures.waitForUpOrCancellation
import app.input.awaitPress
import app.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import app.touch.TrackedPointer
import app.ui.utils.ComposeUtils

/** Several pointer-input handlers in one class; [variant] picks the one that uses [block]. */
class FlowCollectorCoroutine(
    private val block: Any,
    private val variant: Int
) {
    /**
     * Any variant other than 0 or 1 takes the tracker routine, so block must then be a
     * TrackedPointer or the cast throws ClassCastException.
     */
    suspend fun invoke(scope: AwaitPointerEventScope): Any = when (this.variant) {
        0 -> invokeVariant0(scope)
        1 -> invokeVariant1(scope)
        else -> invokeVariant2(scope)
    }

    // Reports where the press started, then consumes the release.
    private suspend fun invokeVariant0(scope: AwaitPointerEventScope): Any {
        val down = scope.awaitPress()
        // The press is consumed before the callback runs, so later handlers see it as already
        // handled.
        down.consume()

        (this.block as (Offset) -> Unit).invoke(down.position)

        val up = scope.waitForUpOrCancellation(PointerEventPass.Main)
        // up is null when the gesture is cancelled, and then nothing is consumed.
        up?.consume()

        return Unit
    }

    // Never returns: reports on every event whether no pointer is down.
    private suspend fun invokeVariant1(scope: AwaitPointerEventScope): Nothing {
        while (true) {
            val event = scope.awaitPointerEvent(PointerEventPass.Initial)
            (this.block as (Boolean) -> Unit).invoke(!ComposeUtils.isPointerDown(event))
        }
    }

    // Follows one pressed pointer until all pointers are released.
    private suspend fun invokeVariant2(scope: AwaitPointerEventScope): Any {
        val tracker = this.block as TrackedPointer

        // requireUnconsumed = false lets a press that another handler already consumed still start
        // tracking.
        val down = scope.awaitFirstDown(requireUnconsumed = false)
        tracker.pointerId = down.id
        tracker.position = down.position

        var event = scope.awaitPointerEvent(PointerEventPass.Main)
        while (true) {
            val pressed = event.changes.filter { pointerChange -> pointerChange.pressed }
            // Follows the same pointer while it stays pressed; if it lifts, tracking moves to the
            // first other pressed pointer, e.g. finger A lifting while B is down switches
            // pointerId to B.
            val change = pressed.find { item -> item.id == tracker.pointerId }
                ?: pressed.firstOrNull()

            if (change != null) {
                tracker.pointerId = change.id
                tracker.position = change.position
            }

            if (pressed.isEmpty()) {
                // The id is reset to -1 once every pointer is up, while position keeps the last
                // pressed location.
                tracker.pointerId = PointerId(-1L)
                return Unit
            }

            event = scope.awaitPointerEvent(PointerEventPass.Main)
        }
    }
}
