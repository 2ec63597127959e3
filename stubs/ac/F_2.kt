// Library names: kotlinx.coroutines' builders as compiled code calls them under ac.F_2 (suspend ones with the caller's
// continuation): n delay, m coroutineScope(block), f async, g awaitAll, J withContext, w isActive; and ac.m_2(mode,
// delegate) stands in for the internal CancellableContinuationImpl at a suspension point (t() arms it, v(handler) is
// invokeOnCancellation, s() answers COROUTINE_SUSPENDED until it is resumed, then its value).
@file:Suppress("UNCHECKED_CAST")

package ac

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

private fun callSuspend(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    (block as Function1<Continuation<*>, Any?>).invoke(continuation)

object F_2 {
    @JvmStatic fun n(millis: Long, continuation: Continuation<*>): Any? = app.coroutine.context.F_2.n(millis, continuation)
    @JvmStatic fun m(block: Any, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
    @JvmStatic fun f(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Deferred<Any?> =
        scope.async(context ?: kotlin.coroutines.EmptyCoroutineContext, CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Any?)
    @JvmStatic fun g(deferreds: Collection<Deferred<Any?>>, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { deferreds.awaitAll() }
    @JvmStatic fun J(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { withContext(context, block as suspend CoroutineScope.() -> Any?) }
    @JvmStatic fun w(scope: CoroutineScope): Boolean = scope.isActive
}

/** A suspension point's continuation: resumed before s() it answers the value, after it hands on to the delegate. */
class PendingContinuation(val mode: Int, private val delegate: Continuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext get() = delegate.context
    private var suspended = false
    private var result: Result<Any?>? = null
    private var onCancel: ((Throwable?) -> Unit)? = null

    fun t() {}

    /** t() under the Kotlin name (initCancellability). */
    fun initCancellability() = t()

    /** s() under the Kotlin name (getResult). */
    fun getResult(): Any? = s()

    fun v(handler: Any) {
        onCancel = handler as (Throwable?) -> Unit
    }

    @Synchronized fun s(): Any? {
        val done = result ?: run { suspended = true; return COROUTINE_SUSPENDED }
        return done.getOrThrow()
    }

    override fun resumeWith(result: Result<Any?>) {
        val handOn = synchronized(this) {
            if (this.result != null) return
            this.result = result
            suspended
        }
        if (handOn) delegate.resumeWith(result)
    }

    fun cancel(cause: Throwable?) {
        onCancel?.invoke(cause)
        resumeWith(Result.failure(cause ?: java.util.concurrent.CancellationException()))
    }
}

fun m_2(mode: Int, delegate: Continuation<*>): PendingContinuation = PendingContinuation(mode, delegate as Continuation<Any?>)
