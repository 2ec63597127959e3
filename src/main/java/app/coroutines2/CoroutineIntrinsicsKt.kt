@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function2

/**
 * Creates a coroutine for executing the specified [block] with a receiver of [receiver] and with the given [completion] continuation.
 * The coroutine is not yet started for execution. To start execution of the created coroutine, invoke [Continuation.resume] on the returned instance.
 *
 * NOTE: The returned [Continuation] instance is not reusable and cannot be used more than once.
 */
public fun Function2<Any?, Continuation<Any?>, Any?>.createCoroutine(
    receiver: Any?,
    completion: Continuation<Any?>,
): Continuation<*> {
    // A suspend lambda that is already a BaseContinuationImpl builds its own coroutine, so no
    // wrapper is needed.
    if (this is BaseContinuationImpl) return this.create(receiver, completion)
    val context = completion.context
    // Identity check: only the exact EmptyCoroutineContext instance gets the restricted variant;
    // any other context is passed on.
    return if (context === EmptyCoroutineContext)
        NoContextCoroutine(completion, receiver, this)
    else
        ContextCoroutine(completion, context, this, receiver)
}

/** Obtains the intercepted continuation from [this] continuation. */
public fun Continuation<Any?>.intercepted(): Continuation<Any?> =
    (this as? ContinuationImpl)?.intercepted() ?: this

/** Invokes this function with [receiver] and a continuation wrapping [completion], returning its result or the suspension marker. */
public fun Function2<Any?, Continuation<Any?>, Any?>.runCoroutine(receiver: Any?, completion: Continuation<Any?>): Any? {
    val context = completion.context
    // The wrapper kind follows the same empty-context rule as createCoroutine.
    @Suppress("UNCHECKED_CAST")
    val wrapper = (if (context === EmptyCoroutineContext)
        SuspendWrapper(completion)
    else
        SuspendWrapperWithContext(completion, context)) as Continuation<Any?>
    // Returns block's value directly, or the suspension marker, in which case the result reaches
    // completion through the wrapper later.
    return this.invoke(receiver, wrapper)
}
