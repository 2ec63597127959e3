/*
 * A cold flow that either maps an upstream flow through MappingCollector or runs a stored builder
 * block. The kind given at construction decides which branch runs.
 */
package app.background

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/** A flow over [source]: a mapped upstream flow for kinds 0 and 1, a flow builder block otherwise. */
class ScopedFlowCollector private constructor(private val source: Any, val kind: Int) : Flow<Any?> {

    constructor(upstream: Flow<Any?>, kind: Int) : this(upstream as Any, kind)

    /**
     * A block always gets kind 2, so it reaches the builder branch.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Each state value is folded to a body type level before it reaches the collector.
            0 -> (source as MutableStateFlow<Any?>).collect(MappingCollector(collector, 0))
            // Each upstream state is unpacked and may throw.
            1 -> (source as Flow<Any?>).collect(MappingCollector(collector, 1))
            else -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
        }
    }
}
