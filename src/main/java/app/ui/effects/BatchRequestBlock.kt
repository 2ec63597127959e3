package app.ui.effects

import kotlin.coroutines.Continuation
import xc.BatchRequest

/**
 * The async block of app.dispatch5.DispatchingSuspendLambda kind 20 (kind 9): runs one request of the batch and
 * yields its result. Arguments are the scope and the continuation (a suspend block in compiled form).
 */
class BatchRequestBlock(@JvmField val item: BatchRequest, @JvmField val completion: Continuation<*>?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (item.request as (Continuation<*>) -> Any?).invoke(continuation as Continuation<*>)
}
