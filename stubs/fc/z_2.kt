// Stand-in for kotlinx.coroutines' internal ThreadState (the thread-context fold, app.dispatch2.LambdaDispatcher kind 23):
// a the context, b the old values and c the elements at the same index, d the next index.
package fc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class z_2(@JvmField val a: CoroutineContext, n: Int) {
    @JvmField val b = arrayOfNulls<Any?>(n)
    @JvmField val c = arrayOfNulls<ThreadContextElement<*>>(n)
    @JvmField var d = 0
}
