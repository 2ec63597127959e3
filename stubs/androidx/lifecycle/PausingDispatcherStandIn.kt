// Stand-in for androidx.lifecycle's internal PausingDispatcher (whenStateAtLeast's dispatcher) under the short name O_2
// that account's CoroutineTaskRunner kind 29 builds: each block goes to its queue c (u_2.DispatchQueue) on the main
// thread, and the queue runs it only while the LifecycleController (u_2) that shares it has it resumed.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class O_2 : CoroutineDispatcher() {
    @JvmField val c = u_2.DispatchQueue()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        val main = Dispatchers.Main.immediate
        if (main.isDispatchNeeded(context)) main.dispatch(context, Runnable { c.enqueue(block) }) else c.enqueue(block)
    }
}
