// Stands in for foundation's internal selection gesture blocks as ui.compose.ScrollSuspendLambda runs them on its pointer
// input scope: GestureLambda (kind 3) detects taps for the selection manager; DragGestureLambda detects drags (start,
// moves, end, cancel) through the callbacks it is handed; GestureDefaults.threshold is the drag threshold it reads (none).
package ui.gestures

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

object GestureDefaults {
    @JvmField
    val threshold: Float = 0f
}

@Suppress("UNUSED_PARAMETER")
class GestureLambda(
    private val viewModel: ui.compose.ViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { viewModel.onTap(it) })
    }
}

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class DragGestureLambda(
    private val shouldAwaitTouchSlop: Function0<*>,
    private val overSlop: kotlin.jvm.internal.G_2,
    private val orientationLock: Any?,
    private val onDrag: Function2<*, *, *>,
    private val onDragCancel: Function0<*>,
    private val onDragEnd: Function0<*>,
    private val onDragStart: Function1<*, *>,
    completion: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectDragGestures(
            onDragStart = { (onDragStart as (Offset) -> Any?).invoke(it) },
            onDragEnd = { onDragEnd.invoke() },
            onDragCancel = { onDragCancel.invoke() },
            onDrag = { change, amount -> (onDrag as (PointerInputChange, Offset) -> Any?).invoke(change, amount) },
        )
    }
}
