// Library name: kotlinx.coroutines' CancellableContinuation (resume(dispatcher, value) is an app.dispatch4 extension
// = resumeUndispatched).
package coroutine

typealias PendingContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
