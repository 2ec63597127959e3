// Library names: kotlinx.coroutines under the renamed package coroutines: CoroutineScope;
// ChannelFlow and CombinedFlow are combine() of an array of flows as compiled code builds it, with the
// transform a compiled suspend lambda (the values, then the continuation).
@file:Suppress("UNCHECKED_CAST")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/** combine(flows[0..3]) { a, b, c, d -> transform(a, b, c, d) }. */
class ChannelFlow(
    private val flows: Array<Flow<*>>,
    private val transform: Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        combine(flows.map { it as Flow<Any?> }) { values ->
            suspendCoroutineUninterceptedOrReturn { cont -> transform.invoke(values[0], values[1], values[2], values[3], cont) }
        }.collect(collector)
}

/** combine(flows[0..2]) { a, b, c -> transform(a, b, c) }; id is the merged-class id that compiled code passes. */
class CombinedFlow(
    @JvmField val id: Int,
    private val flows: Array<Flow<*>>,
    private val transform: Function4<Any?, Any?, Any?, Continuation<Any?>, Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        combine(flows.map { it as Flow<Any?> }) { values ->
            suspendCoroutineUninterceptedOrReturn { cont -> transform.invoke(values[0], values[1], values[2], cont) }
        }.collect(collector)
}
