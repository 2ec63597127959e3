// Stands in for kotlinx.coroutines' internal resumeCancellableWith (app.helpers.AppUtils' copy of
// startCoroutineCancellable): resumes the intercepted continuation with the result.
package dispatch

import kotlin.coroutines.Continuation

object DispatchedContinuations {
    @JvmStatic fun <T> resumeCancellableWith(continuation: Continuation<T>, result: Result<T>) = continuation.resumeWith(result)
}
