// Stand-ins for Compose runtime's SnapshotStateObserver internals that app.dispatch3.ThunkDispatcher kind 16 (its
// sendNotifications) walks: LockSet is the observer itself (snapshots.SnapshotObserver, which ComposeLambda kind 16 hands
// on), ObservedScopeMap one observed-scope map with its callback and the scopes invalidated since the last pass, kept as
// the runtime's open-addressing set keeps them (8 one-byte slots a metadata long, a byte below 128 marks a full slot,
// 0x80 an empty one; the last long is the sentinel group), since the served ScatterSet's arrays are internal.
package snapshot

typealias LockSet = snapshots.SnapshotObserver

class ObservedScopeMap(val onChanged: (Any?) -> Unit) {
    val invalidated = InvalidatedScopes()
}

/** The observer's scope maps as the runtime's MutableVector holds them: content and size. */
class ScopeMaps {
    var content: Array<Any?> = arrayOfNulls(4)
        private set
    var size = 0
        private set

    fun add(map: ObservedScopeMap) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = map
    }
}

class InvalidatedScopes {
    var elements: Array<Any?> = arrayOfNulls(7)
        private set
    var metadata: LongArray = emptyMetadata(7)
        private set
    private var count = 0

    fun add(scope: Any?) {
        for (i in 0 until count) if (elements[i] == scope) return
        if (count == elements.size) {
            val capacity = elements.size * 2 + 1
            elements = elements.copyOf(capacity)
            val old = count
            metadata = emptyMetadata(capacity)
            count = 0
            for (i in 0 until old) mark(count++)
        }
        elements[count] = scope
        mark(count++)
    }

    fun clear() {
        elements.fill(null)
        metadata = emptyMetadata(elements.size)
        count = 0
    }

    private fun mark(slot: Int) {
        val group = slot shr 3
        val shift = (slot and 7) shl 3
        metadata[group] = metadata[group] and (0xffL shl shift).inv()
    }

    private companion object {
        // capacity slots (7, 15, 31, ...) fill (capacity + 1) / 8 groups: their last byte is the sentinel (0xFF), and one
        // more all-empty group follows.
        fun emptyMetadata(capacity: Int): LongArray {
            val groups = (capacity + 1) / 8
            val array = LongArray(groups + 1) { -0x7f7f7f7f7f7f7f80L }
            array[groups - 1] = array[groups - 1] or (0xffL shl 56)
            return array
        }
    }
}
