// Library name: running a gesture block on a PointerInputScope in compiled form (the block with its continuation), as
// ui.compose.ScrollSuspendLambda kinds 1/2 call it: the block runs with the scope as its receiver.
package app.input

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object GestureRunner {
    @JvmStatic
    fun runGestures(host: PointerInputScope, block: suspend (PointerInputScope) -> Unit, continuation: Continuation<Any?>): Any? =
        block.startCoroutineUninterceptedOrReturn(host, continuation)
}
