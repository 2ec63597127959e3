// Library member as app.dispatch2.LambdaDispatcher kind 23 calls it (same package): ThreadContextElement W =
// updateThreadContext(context).
package app.dispatch2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal fun ThreadContextElement<*>.W(context: CoroutineContext): Any? = updateThreadContext(context)
