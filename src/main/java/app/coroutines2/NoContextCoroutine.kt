@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.jvm.functions.Function2

/** Runs [block] with [receiver] for a completion whose context is empty. */
class NoContextCoroutine(
    completion: Continuation<Any?>,
    val receiver: Any?,
    val block: Function2<Any?, Continuation<Any?>, Any?>,
) : RestrictedContinuationImpl(completion) {
    /** 0 before the start, 1 while [block] runs, 2 once completed. */
    var label = 0

    /**
     * A failure passed to the first resume is rethrown before block starts; the second resume
     * delivers block's outcome.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                // Passing this as the continuation means a suspended block later re-enters
                // invokeSuspend with label 1.
                block(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
