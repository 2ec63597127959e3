/*
 * Wraps a block that takes a receiver as a continuation for a completion with a non-empty context.
 * createCoroutine builds it. Its first resume runs the block, and a later resume passes the
 * block's outcome to the completion.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function2

/**
 * Represents coroutine with a receiver type and a specified [context].
 */
class ContextCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    val receiver: Any?,
) : ContinuationImpl(completion, context) {
    /** 0 before the start, 1 while [block] runs, 2 once completed. */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                // A failure passed to the starting resume is rethrown here, before the block runs.
                result.getOrThrow()
                block(receiver, this)
            }
            1 -> {
                label = 2
                // This branch is reached only after the block suspended, and it forwards the value
                // or failure it was resumed with.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
