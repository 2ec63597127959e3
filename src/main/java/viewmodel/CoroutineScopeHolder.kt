/*
 * Wraps a coroutine context as a CoroutineScope; close() passes that same context, together with
 * null, to F_2.j.
 */
package viewmodel

import kotlinx.coroutines.CoroutineScope
import app.coroutine.context.F_2
import kotlin.coroutines.CoroutineContext

class CoroutineScopeHolder(
    override val coroutineContext: CoroutineContext,
) : AutoCloseable, CoroutineScope {

    fun L(): CoroutineContext = coroutineContext

    override fun close() {
        F_2.j(coroutineContext, null)
    }
}
