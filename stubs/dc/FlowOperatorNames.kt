// Stands in for kotlinx.coroutines' flow operators in compiled form, handing on to the real ones: q_2(0, action, flow)
// onStart, q_2(3, flow, predicate) takeWhile, q_2(flow, predicate) dropWhile, o_2(flow, action) onCompletion. The
// blocks are suspend lambdas in compiled form (a value, then the continuation).
@file:Suppress("UNCHECKED_CAST")

package dc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private suspend fun call(block: Any?, value: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        (block as Function2<Any?, Any?, Any?>).invoke(value, continuation)
    }

private suspend fun call(block: Any?, first: Any?, second: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(first, second, continuation)
    }

class q_2 private constructor(private val flow: Flow<Any?>) : Flow<Any?> by flow {
    constructor(kind: Int, first: Any?, second: Any?) : this(
        when (kind) {
            0 -> (second as Flow<Any?>).onStart { call(first, this) }
            else -> (first as Flow<Any?>).takeWhile { call(second, it) as Boolean }
        }
    )

    constructor(upstream: Flow<Any?>, predicate: Any?) : this(upstream.dropWhile { call(predicate, it) as Boolean })
}

class o_2(upstream: Flow<Any?>, action: Any?) : Flow<Any?> by upstream.onCompletion({ cause -> call(action, this, cause) })
