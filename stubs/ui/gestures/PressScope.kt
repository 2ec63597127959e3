// Stands in for foundation's PressGestureScope as ui.compose.ConnectionStateCollector calls it in compiled form:
// awaitRelease(continuation) is tryAwaitRelease (true when the press was released, false when it was cancelled).
// A PressGestureScope's member awaitRelease() would shadow an extension of that name, so the scope is wrapped (asPressScope).
package ui.gestures

import androidx.compose.foundation.gestures.PressGestureScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

interface PressScope {
    fun awaitRelease(continuation: Continuation<Any?>): Any?
}

fun PressGestureScope.asPressScope(): PressScope = object : PressScope {
    override fun awaitRelease(continuation: Continuation<Any?>): Any? =
        (suspend { tryAwaitRelease() }).startCoroutineUninterceptedOrReturn(continuation)
}
