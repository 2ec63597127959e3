// Library names: kotlinx.coroutines types under app.coroutine.context (Java callers import the real names).
package app.coroutine.context

typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias C_2 = kotlinx.coroutines.CoroutineScope
typealias Job = kotlinx.coroutines.Job
typealias CoroutineJob = kotlinx.coroutines.Job
typealias CoroutineStart = kotlinx.coroutines.CoroutineStart
typealias CancellableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>

/** Stands in for a disposable handle that compiled code releases with a(). */
interface S {
    fun a()
}

/** kotlinx.coroutines' Job (join as a member name of app.dispatch5's names). */
typealias j0_2 = kotlinx.coroutines.Job
