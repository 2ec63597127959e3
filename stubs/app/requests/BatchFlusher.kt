// Stands in for a library's batching request queue (which one is not known from the code): queued items are
// handed to its sink as one batch when flushed (DispatchRunnable kind 16).
package app.requests

class BatchFlusher(private val sink: (List<Any?>) -> Unit) {
    @JvmField val items: MutableList<Any?> = ArrayList()

    companion object {
        @JvmStatic fun flush(flusher: BatchFlusher) {
            val batch = synchronized(flusher.items) { ArrayList(flusher.items).also { flusher.items.clear() } }
            if (batch.isNotEmpty()) flusher.sink(batch)
        }
    }
}
