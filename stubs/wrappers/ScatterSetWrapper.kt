// Stand-in for the Compose runtime's ScatterSetWrapper (internal) over androidx.collection's ScatterSet layout: elements
// in slots, one metadata byte a slot (below 0x80: filled), eight bytes a metadata word.
package wrappers

class ScatterSetData(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)

class ScatterSetWrapper(val set: ScatterSetData) : AbstractSet<Any?>() {
    private fun items(): List<Any?> = set.elements.indices
        .filter { index -> index / 8 < set.metadata.size && ((set.metadata[index / 8] shr ((index % 8) * 8)) and 0xffL) < 128L }
        .map { set.elements[it] }

    override val size: Int get() = items().size

    override fun iterator(): Iterator<Any?> = items().iterator()
}
