// Library name: kotlin.coroutines' Continuation.resume(value) under the name compiled code calls it by.
package app.coroutine.resume

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

object ContinuationResumes {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun resume(continuation: Continuation<*>, value: Any?) = (continuation as Continuation<Any?>).resume(value)
}
