// Stands in for Compose ui's internal SuspendingPointerInputModifierNodeImpl as UiEffectCoroutine kind 5 runs it: a
// pointer-input scope whose gesture handler runs on the scope itself. The handler has the shape of the later
// PointerInputEventHandler (a suspend PointerInputScope.invoke()), which the served ui 1.7.6 does not hold.
package app.input

import androidx.compose.ui.input.pointer.PointerInputScope

interface DragEventContext : PointerInputScope {
    val pointerInputHandler: PointerGestureHandler
}

fun interface PointerGestureHandler {
    suspend operator fun PointerInputScope.invoke()
}
