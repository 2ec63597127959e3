// Library name: a kotlinx.coroutines SharedFlow of events (the stylus-handwriting trigger of Compose's legacy input
// adapter) and its collect with the caller's continuation; a flow of events never completes.
@file:Suppress("UNCHECKED_CAST")

package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class EventFlow(val flow: MutableSharedFlow<Any?>) : Flow<Any?> by flow {
    companion object {
        @JvmStatic fun collect(flow: Flow<*>, collector: FlowCollector<*>, continuation: Continuation<*>): Any? {
            val block: suspend () -> Any? = { (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
            return (block as Function1<Continuation<*>, Any?>).invoke(continuation)
        }
    }
}
