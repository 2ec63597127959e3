// Foundation's selection pointer-input block in compiled form (kind 11), as ui.compose.ScrollSuspendLambda kind 0 runs
// it in a coroutine scope: the tap detector (ScrollSuspendLambda kind 1) and the drag detector (kind 2) run side by side.
package app.lambdas

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import androidx.compose.ui.input.pointer.PointerInputScope

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ScopeLambda(
    private val host: PointerInputScope,
    private val viewModel: ui.compose.ViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        launch(start = CoroutineStart.UNDISPATCHED,
            block = ui.compose.ScrollSuspendLambda(host, viewModel, null, 1) as suspend CoroutineScope.() -> Unit)
        launch(block = ui.compose.ScrollSuspendLambda(host, viewModel, null, 2) as suspend CoroutineScope.() -> Unit)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (body as Function2<CoroutineScope, Continuation<Any?>, Any?>).invoke(scope, continuation)
}
