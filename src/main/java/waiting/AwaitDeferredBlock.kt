package waiting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation

/** Waits for [deferred] and answers its value (SuspendBlock kind 6 runs it blocking, as kind 4). */
class AwaitDeferredBlock(
    val deferred: Deferred<Any?>,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = deferred.await()
}
