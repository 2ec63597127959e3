// Library names: kotlinx.coroutines types under app.coroutine.context (Java callers import the real names).
package app.coroutine.context

typealias Job = kotlinx.coroutines.Job
typealias CoroutineStart = kotlinx.coroutines.CoroutineStart
typealias CancellableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>

/** Stands in for a disposable handle that compiled code releases with a(). */
interface S {
    fun a()
}
