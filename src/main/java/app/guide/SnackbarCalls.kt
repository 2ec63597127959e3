package app.guide

import app.lambda.SnackbarHost
import app.lambda.SnackbarResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellableContinuation

/**
 * The snackbar host's calls in the compiled form ShowMessageCoroutine makes them: [show] with the coroutine's own
 * continuation (answers COROUTINE_SUSPENDED or the result), a notice's continuation's isActive as `x()`, and its
 * resumeWith with the plain value (a Result's value as compiled code hands it).
 */
@Suppress("UNCHECKED_CAST")
internal fun SnackbarHost.show(message: String?, icon: Int?, timeMs: Long?, continuation: Continuation<*>): Any? =
    (suspend { show(message, icon, timeMs) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<SnackbarResult>)

internal fun CancellableContinuation<*>.x(): Boolean = isActive

internal fun <T> Continuation<T>.resumeWith(value: T) = resumeWith(Result.success(value))
