@file:Suppress("UNCHECKED_CAST")

package bridge

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs [block] (a suspend block over the scope, as SuspendBlock kind 6 hands it on) and completes
 * [deferred] with its result, or with its failure when it throws.
 */
class CompleteDeferredBlock(
    val deferred: CompletableDeferred<Any?>,
    val block: Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            deferred.complete((block as suspend (CoroutineScope) -> Any?).invoke(scope))
        } catch (e: Throwable) {
            deferred.completeExceptionally(e)
        }
    }
}
