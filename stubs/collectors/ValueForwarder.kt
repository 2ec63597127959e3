// Stands in for a kotlinx.coroutines flow-collector lambda (MultiStateSuspendLambda's last kind): each value of a
// shared flow goes on to its sink.
package collectors

import kotlinx.coroutines.flow.FlowCollector

class ValueForwarder(private val sink: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = sink.emit(value)
}
