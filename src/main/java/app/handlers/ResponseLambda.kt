package app.handlers

import app.resources.ResourceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A merged suspend lambda (kind switch). Kind 13: one resource of WorkoutSuspendLambda kind 18's prefetch; fetches [name]
 * (the resource's URL) into the store on the IO dispatcher and gives its local file (null when it failed).
 */
class ResponseLambda(val store: ResourceStore, val name: String, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        withContext(Dispatchers.IO) { runCatching { store.fetch(name) }.getOrNull() }
}
