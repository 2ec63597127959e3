// Stands in for Compose foundation's internal tap-gesture block (SuspendingPointerHandler kind 5): hands on to the public
// detectTapGestures with the press, double-tap, long-press and tap callbacks it is given (a missing press does nothing).
package app.gestures.tasks

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.overlay.PointerDefaults
import kotlinx.coroutines.CoroutineScope

class TapGestureTask(
    val scope: PointerInputScope,
    val onPress: (suspend (PressGestureScope, Offset) -> Unit)?,
    val onDoubleTap: ((Offset) -> Unit)?,
    val onLongPress: ((Offset) -> Unit)?,
    val onTap: ((Offset) -> Unit)?,
    val continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(receiver: CoroutineScope): Any? {
        val press = onPress ?: PointerDefaults.pressHandler
        scope.detectTapGestures(onDoubleTap, onLongPress, { press(this, it) }, onTap)
        return Unit
    }
}
