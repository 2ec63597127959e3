package app.guide2

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

/**
 * Stores the distance between the press position and the thumb until the press ends,
 * and resets it when the gesture is cancelled.
 */
class DragGesture(
    val dragOffset: MutableState<Float>,
    val valueState: State<Float>
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, position: Offset) {
        // Distance from thumb to press; the next drag delta adds it once, so the thumb jumps under
        // the finger.
        dragOffset.value = position.x - valueState.value
        try {
            scope.awaitRelease()
        } catch (e: GestureCancellationException) {
            // A cancelled press must not shift a later drag.
            dragOffset.value = 0f
        }
    }
}
