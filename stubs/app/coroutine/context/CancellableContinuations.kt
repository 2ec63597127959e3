// Library name: kotlinx.coroutines' internal CancellableContinuationImpl(delegate, resumeMode), built in compiled code as
// CancellableContinuation(mode, delegate) (PlanSuspendTask's purchase acknowledge): ac.PendingContinuation does its work
// (initCancellability arms it, getResult answers COROUTINE_SUSPENDED until it is resumed).
package app.coroutine.context

import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
fun CancellableContinuation(mode: Int, delegate: Continuation<*>): ac.PendingContinuation =
    ac.PendingContinuation(mode, delegate as Continuation<Any?>)
