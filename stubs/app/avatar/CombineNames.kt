// Stands in for kotlinx.coroutines' combine internals that R8 merged into LoadCoroutine kind 1 (PhotoUploadJob's
// combine): the result SendChannel each source flow sends to, IndexedCollector the collector that sends a
// source's values tagged with its index and yields, as the library's combineInternal does.
package app.avatar

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class IndexedCollector(private val channel: SendChannel<IndexedValue<Any?>>, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        yield()
    }
}
