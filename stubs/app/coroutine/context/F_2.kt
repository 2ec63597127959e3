// Library names: F_2 is a merged class of kotlinx.coroutines functions under short names, as compiled
// code calls them (suspend ones with the caller's continuation); P_2.a is Dispatchers.Default.
package app.coroutine.context

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
object F_2 {
    /** launch(scope, context, start, block); a null context or start is the default. */
    @JvmStatic fun B(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        DelayUtils.launch(scope, context, start, block, mask)

    /** The same launch for a block written as a Kotlin suspend function class (`suspend (CoroutineScope) -> Any?`). */
    @JvmStatic @JvmName("launchSuspendBlock")
    fun B(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Any?, mask: Int): Job =
        DelayUtils.launch(scope, context, start, block as Function2<*, *, *>, mask)

    /** CoroutineScope(context). */
    @JvmStatic fun b(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** SupervisorJob(). */
    @JvmStatic fun e(): CompletableJob = SupervisorJob()

    /** The hex identity that coroutine toString()s print. */
    @JvmStatic fun r(value: Any): String = Integer.toHexString(System.identityHashCode(value))

    /** context.cancel(cause). */
    @JvmStatic fun j(context: CoroutineContext, cause: CancellationException?) = context.cancel(cause)

    /** scope.isActive. */
    @JvmStatic fun w(scope: CoroutineScope): Boolean = scope.isActive

    /** delay(millis), called with the caller's continuation; answers COROUTINE_SUSPENDED or Unit. */
    @JvmStatic fun n(millis: Long, continuation: Continuation<*>): Any? {
        val delay: suspend (Long) -> Unit = { kotlinx.coroutines.delay(it) }
        return (delay as Function2<Long, Continuation<*>, Any?>).invoke(millis, continuation)
    }

    /** coroutineScope(block), called with the caller's continuation. */
    @JvmStatic fun m(block: Function2<*, *, *>, continuation: Continuation<*>): Any? {
        val scoped: suspend (suspend CoroutineScope.() -> Any?) -> Any? = { kotlinx.coroutines.coroutineScope(it) }
        return (scoped as Function2<Any?, Continuation<*>, Any?>).invoke(block, continuation)
    }
}

object P_2 {
    @JvmField val a: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Default
}
