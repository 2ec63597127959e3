// Library names: kotlinx.coroutines builders and suspend functions as compiled code calls them
// (CoroutineBuilders, also coroutines.CoroutineBuilders): launch/launchDefault(scope, context,
// start, block, mask) and async(scope, context, block, mask) with a null context or start the
// default; the suspend ones with the caller's continuation last, answering COROUTINE_SUSPENDED or
// their value. Each hands on to the real function.
package app.coroutine.context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Suppress("UNCHECKED_CAST")
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        DelayUtils.launch(scope, context, start, block, mask)

    /** launch with a Kotlin suspend function of the scope as the block (the guide's answer tasks, tasks.ContinuationForPostRaw). */
    @JvmStatic @JvmName("launchSuspend")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }

    /** The same launch, under the name that the guide's pending task calls. */
    @JvmStatic
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        DelayUtils.launch(scope, context, start, block, mask)

    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Deferred<Any?> =
        DelayUtils.async(scope, context, null, block, mask)

    /** Calls a suspend function with the caller's continuation. */
    private fun <A> call(fn: suspend (A) -> Any?, arg: A, continuation: Continuation<*>): Any? =
        (fn as Function2<A, Continuation<*>, Any?>).invoke(arg, continuation)

    @JvmStatic fun delay(millis: Long, continuation: Continuation<*>): Any? =
        call({ m: Long -> kotlinx.coroutines.delay(m) }, millis, continuation)

    @JvmStatic fun coroutineScope(block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        call({ b: Function2<*, *, *> -> kotlinx.coroutines.coroutineScope(b as suspend CoroutineScope.() -> Any?) }, block, continuation)

    @JvmStatic fun cancelAndJoin(job: Job, continuation: Continuation<*>): Any? =
        call({ j: Job -> j.cancelAndJoin() }, job, continuation)

    @JvmStatic fun awaitCancellation(continuation: Continuation<*>): Any? =
        call({ _: Unit -> kotlinx.coroutines.awaitCancellation() }, Unit, continuation)

    @JvmStatic fun awaitAll(deferreds: Collection<*>, continuation: Continuation<*>): Any? =
        call({ d: Collection<*> -> kotlinx.coroutines.awaitAll(*(d as Collection<Deferred<Any?>>).toTypedArray()) }, deferreds, continuation)

    @JvmStatic fun withTimeout(millis: Long, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        call({ m: Long -> kotlinx.coroutines.withTimeout(m, block as suspend CoroutineScope.() -> Any?) }, millis, continuation)
}
