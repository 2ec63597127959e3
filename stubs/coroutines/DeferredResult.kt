// Library names: kotlinx.coroutines' Deferred (its completedValue is an app.dispatch extension = getCompleted) and
// runBlocking(context, block) as runBlockingIn.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

fun runBlockingIn(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? =
    runBlocking(context) { block(this) }
