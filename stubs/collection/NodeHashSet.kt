// Stand-in for androidx.collection's MutableScatterSet as Compose's focus manager uses it (its elements/metadata fields
// are @PublishedApi internal): a set whose elements and metadata are read in ScatterSet's layout, eight one-byte slot
// marks per metadata word (0 for a full slot, 0x80 for an empty one), capacity 8 * words - 1, one trailing word.
package collection

class NodeHashSet {
    private val items = LinkedHashSet<Any?>()

    fun contains(element: Any?) = items.contains(element)
    fun add(element: Any?) = items.add(element)
    fun remove(element: Any?) = items.remove(element)
    fun clear() = items.clear()
    val size: Int get() = items.size

    private val words: Int get() = (items.size + 1 + 7) / 8

    val elements: Array<Any?>
        get() = items.toTypedArray<Any?>().copyOf(words * 8)

    val metadata: LongArray
        get() {
            val marks = LongArray(words + 1) { -9187201950435737472L }
            items.indices.forEach { i -> marks[i shr 3] = marks[i shr 3] and (0xffL shl ((i and 7) * 8)).inv() }
            return marks
        }
}
