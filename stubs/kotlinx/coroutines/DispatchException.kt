// Stands in for kotlinx.coroutines' DispatchException (1.10; the served 1.9.0 has none), which app.helpers.AppUtils'
// copy of startCoroutineCancellable unwraps: a dispatcher's failure, carrying it as its cause.
package kotlinx.coroutines

class DispatchException(override val cause: Throwable) : Exception(cause)
