// Stands in for Compose foundation's internal overlay drag gesture (SuspendingPointerHandler's last kind): hands on to the
// public detectDragGestures with its start callbacks, its end and cancel callbacks and its drag callback.
package app.drag

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.overlay.OverlayNode
import kotlinx.coroutines.CoroutineScope

class DragGestureTask(
    val scope: PointerInputScope,
    val node: OverlayNode,
    val onStart: (Offset) -> Unit,
    val onStartPosition: (Offset) -> Unit,
    val onEnd: () -> Unit,
    val onCancel: () -> Unit,
    val onDrag: (PointerInputChange, Offset) -> Unit,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(receiver: CoroutineScope): Any? {
        scope.detectDragGestures(
            onDragStart = {
                onStart(it)
                onStartPosition(it)
            },
            onDragEnd = onEnd,
            onDragCancel = onCancel,
            onDrag = onDrag,
        )
        return Unit
    }
}
