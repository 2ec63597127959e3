/*
 * Serves as the base for dispatchers stored in a coroutine context under the
 * ContinuationInterceptor key. Subclasses must implement dispatch and may override the other open
 * members.
 */
package app.coroutine.context

import app.coroutine.context.F_2
import app.coroutine.context.I0_2
import app.coroutine.context.x_2
import app.lambda.ui.ElementCast
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

@OptIn(ExperimentalStdlibApi::class)
abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    open fun dispatchRunnable(context: CoroutineContext, runnable: Runnable) {
        fc.b_2.h(this, context, runnable)
    }

    // Every dispatcher except the unconfined one needs a dispatch.
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is I0_2

    open fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        fc.b_2.a(parallelism)
        return fc.h_2(this, parallelism)
    }

    /**
     * get is final, so lookups keep the stdlib polymorphic rules: asking for
     * ContinuationInterceptor returns this dispatcher, and minusKey with that key removes it.
     */
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    /**
     * Gives the runtime class's simple name, an @ sign, and then whatever F_2.r returns for this
     * instance.
     */
    override fun toString(): String = javaClass.simpleName + "@" + F_2.r(this)

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    companion object {
        @JvmField
        val Key = x_2(ContinuationInterceptor, ElementCast(17))
    }
}
