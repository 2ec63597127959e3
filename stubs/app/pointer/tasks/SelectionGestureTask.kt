// Stands in for Compose foundation's internal selection gesture (SuspendingPointerHandler kind 3): a long press starts the
// selection at its position, each drag step moves it, the up ends it. Hands on to detectDragGesturesAfterLongPress.
package app.pointer.tasks

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.input.pointer.PointerInputScope
import app.textinput.SelectionObserver
import kotlinx.coroutines.CoroutineScope

class SelectionGestureTask(
    val scope: PointerInputScope,
    val observer: SelectionObserver,
    val continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(receiver: CoroutineScope): Any? {
        scope.detectDragGesturesAfterLongPress(
            onDragStart = { observer.onStart(it) },
            onDragEnd = { observer.onStop() },
            onDragCancel = { observer.onCancel() },
            onDrag = { change, amount ->
                change.consume()
                observer.onDrag(amount)
            },
        )
        return Unit
    }
}
