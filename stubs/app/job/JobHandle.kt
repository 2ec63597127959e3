// Stand-in for kotlinx-coroutines' internal completable job (JobSupport's tryComplete): completes once with a value or a failure.
package app.job

import kotlinx.coroutines.CompletableDeferred

class JobHandle {
    val deferred = CompletableDeferred<Any?>()

    /** Completes with [value], or fails with [cause] when given; false when it was already complete. */
    fun tryComplete(value: Any?, cause: Throwable?): Boolean =
        if (cause != null) deferred.completeExceptionally(cause) else deferred.complete(value)
}
