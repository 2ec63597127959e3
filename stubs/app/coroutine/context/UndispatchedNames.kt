// Stand-ins for kotlinx.coroutines' internals as the merged copy app.coroutine.context.CoroutineContextUtils walks them:
// J0_2 an undispatched coroutine's frame (e0 keeps the thread context to restore for a context), M_2 a scope coroutine's
// frame (where the walk stops), K0_2.a the undispatched marker's key; C_2.L() = the scope's coroutineContext.
package app.coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

abstract class J0_2 {
    /** The contexts whose thread state is saved here, each with the value to restore. */
    @JvmField val savedThreadContexts = ArrayList<Pair<CoroutineContext, Any?>>()

    fun e0(context: CoroutineContext, oldValue: Any?) {
        synchronized(savedThreadContexts) { savedThreadContexts.add(context to oldValue) }
    }
}

interface M_2

object K0_2 : CoroutineContext.Element, CoroutineContext.Key<K0_2> {
    override val key: CoroutineContext.Key<*> get() = this

    @JvmField val a: CoroutineContext.Key<K0_2> = this
}

fun CoroutineScope.L(): CoroutineContext = coroutineContext
